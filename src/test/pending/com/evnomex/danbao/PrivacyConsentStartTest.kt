package com.evnomex.danbao

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import chat.ImServiceManager
import cn.wildfire.chat.kit.b_2
import com.tencent.tauth.Tencent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyConsentStartTest {

    @Test
    fun aStartAfterConsentSetsUpTheSdksAndTheChatKit() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // an earlier run stored the consent
        val job = Job()
        PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) {
            context.preferencesDataStoreFile("app_settings")
        }.edit { it[booleanPreferencesKey("is_allow_privacy")] = true }
        job.cancelAndJoin()

        val app = DanBaoApplication()
        Application::class.java.getDeclaredMethod("attach", Context::class.java).apply { isAccessible = true }.invoke(app, context)
        app.onCreate()

        assertTrue(Tencent.permissionGranted)
        assertSame(app, b_2.r().application)
        assertTrue(app in ImServiceManager.getInstance().connectListeners)
    }
}
