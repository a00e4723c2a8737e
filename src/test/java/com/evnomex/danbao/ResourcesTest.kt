/*
 * Checks that IDs in the generated R class resolve to the resources they name. A string, a style
 * and a layout are checked by their entry or type names, a mipmap by decoding it to a bitmap, and
 * the city raw file by its first byte being '['.
 */
package com.evnomex.danbao

import android.app.Application
import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun idsOfRJavaNameTheirResources() {
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        assertEquals("app_name", res.getResourceEntryName(R.string.app_name))
        assertEquals("Theme.DanBao", res.getResourceEntryName(R.style.Theme_DanBao))
        assertEquals("layout", res.getResourceTypeName(R.layout.custom_update_dialog))
        assertNotNull(BitmapFactory.decodeResource(res, R.mipmap.home_more))
        res.openRawResource(R.raw.city).use { assertEquals('['.code, it.read()) }
    }
}
