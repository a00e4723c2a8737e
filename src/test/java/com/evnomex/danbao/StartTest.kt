/*
 * Covers the app's start: launching on a given route, the update check that offers the backend's
 * release 9 in a dialog but shows nothing for release 1, and the toast shown when a network
 * callback reports loss. The release is set on harness.backend before launch, so the check made
 * during startup sees it. Both update tests poll the shadow dialog while idling the main looper,
 * because the dialog arrives after the release request returns.
 */
package com.evnomex.danbao

import android.content.Context
import android.net.ConnectivityManager
import android.os.Environment
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val harness = AppHarness()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun startsOnTheRouteItIsGiven() {
        harness.launch("login").use { compose.waitForText("请输入手机号") }
    }

    @Test
    fun aStartOffersANewerReleaseAndSaysWhenTheNetworkIsLost() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        harness.backend.setLatestRelease(9, "9.0", message = "fixes")
        harness.launch("login").use {
            compose.waitForText("请输入手机号")
            // Polls up to 51 times, 50 ms apart, idling the main looper on each round, and stops
            // as soon as any dialog exists. The assertions then read the version view from that
            // dialog.
            for (i in 0..50) { if (ShadowDialog.getLatestDialog() != null) break; Thread.sleep(50); ShadowLooper.idleMainLooper() }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("v9.0", dialog.findViewById<TextView>(R.id.tv_version)!!.text.toString())
            // No toast yet, so the toast asserted below can only come from the lost-network
            // callback and not from the start.
            assertNull(ShadowToast.getTextOfLatestToast())

            val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
            // Every registered network callback is told that the active network was lost. The !!
            // relies on Robolectric providing an active network by default.
            shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
            compose.waitForIdle()
            assertEquals("网络开小差了", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aStartOffersNoReleaseThatIsNotNewer() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        harness.backend.setLatestRelease(1, "1.0")
        harness.launch("login").use {
            compose.waitForText("请输入手机号")
            // With no dialog to wait for, the test pumps for a fixed 21 rounds, about a second,
            // before checking that none appeared.
            for (i in 0..20) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
            assertNull(ShadowDialog.getLatestDialog())
        }
    }
}
