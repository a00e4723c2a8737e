/*
 * Drives a conversation's menu sheet in a real activity and checks each action against the harness
 * backend. The test seeds Bob, signs in, starts the conversation through openConversation and
 * launches the captured intent. A separate login gives a token for reading the backend directly.
 * until idles the main looper in 20 ms steps and fails after ten seconds, so each tap is followed
 * by waiting on the backend state it should change.
 */
package app.ui.page

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.extension.openConversation
import cn.wildfire.chat.kit.conversation.ConversationActivity
import com.evnomex.danbao.AppHarness
import com.evnomex.danbao.DanBaoApplication
import com.evnomex.danbao.MainActivity
import com.evnomex.danbao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL

/** Chat: a conversation opened with a user and its menu sheet (follow, report, block). */
@RunWith(RobolectricTestRunner::class)
class ChatMenuTest {
    @get:Rule val harness = AppHarness()

    private fun call(token: String, method: String, path: String): String =
        (URL(harness.backend.baseUrl + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Token", token)
            // Reading the input stream sends the request. An error status throws here instead of
            // returning a body.
            inputStream.bufferedReader().readText()
        }

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            // Fails the test once ten seconds pass without the check holding, so it never loops
            // forever.
            assertTrue(System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun theChatMenuFollowsBlocksAndOpensTheReport() {
        val bob = harness.backend.seedUser("13800000002", "pw", "Bob")
        harness.signIn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        (app as DanBaoApplication).initAll()
        app.openConversation("$bob")
        // openConversation only starts an activity, so its intent is taken from the shadow and
        // launched by hand below.
        val intent = shadowOf(app).nextStartedActivity
        // Logs in as the 13800000001 account with password secret1. Later focus and black-list
        // queries then read that account's lists.
        val login = Regex("\"token\":\"([^\"]+)\"").find((URL(harness.backend.baseUrl + "login").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"phone":"13800000001","pwd":"secret1"}""".toByteArray()) }
            inputStream.bufferedReader().readText()
        })!!.groupValues[1]
        ActivityScenario.launch<ConversationActivity>(intent).use { scenario ->
            fun sheet(): DialogFragment? {
                var f: DialogFragment? = null
                // The sheet is looked up by its fragment tag, so the copy restored after recreate
                // is found the same way.
                scenario.onActivity { f = it.supportFragmentManager.findFragmentByTag("chat_menu") as DialogFragment? }
                return f
            }
            fun openMenu() {
                scenario.onActivity { a ->
                    val views = ArrayList<android.view.View>()
                    // The menu button is found by its text. single() fails if it matches zero
                    // views or more than one.
                    a.window.decorView.findViewsWithText(views, "更多", android.view.View.FIND_VIEWS_WITH_TEXT)
                    views.single().performClick()
                }
                until { sheet()?.view != null }
            }
            fun item(id: Int): TextView = sheet()!!.requireView().findViewById<TextView>(id)!!

            openMenu()
            scenario.recreate() // the sheet is made again with its user, as after a rotation
            until { sheet()?.view != null }
            item(R.id.focus_view).performClick()
            until { "\"userid\":$bob" in call(login, "GET", "focus?pageIndex=0") }
            // Each handled menu action dismisses the sheet. The next openMenu relies on this so
            // that it waits for a fresh sheet.
            until { sheet() == null }

            openMenu()
            // The reopened sheet must show the follow as done before blocking. This shows it reads
            // the current follow state.
            until { item(R.id.focus_view).text == "取消关注" }
            item(R.id.add_black_view).performClick()
            until { "\"userid\":$bob" in call(login, "GET", "black-list?pageIndex=0") }
            until { sheet() == null }

            openMenu()
            item(R.id.report_view).performClick()
            val report = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, report.component!!.className)
            // Report leaves the chat: MainActivity starts with the route pattern and with Bob's id
            // as a separate extra.
            assertEquals("report/{userId}", report.getStringExtra("targetRoute"))
            assertEquals("$bob", report.getStringExtra("arg"))
        }
    }
}
