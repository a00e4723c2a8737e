/*
 * Drives the settings-related screens end to end under Robolectric. Each test signs in through
 * AppHarness, launches MainActivity on a navigation route and acts on the Compose UI by its
 * visible text. It then checks the outcome in toasts, DataStore values or the state of
 * harness.backend. The private helpers provide clicks that move the shadow clock, a wait for a
 * toast, direct HTTP calls to the backend with the stored token, and an answer to an image
 * chooser. The token the app keeps in DataStore lets those direct calls act as the same user the
 * screens show.
 */
package com.evnomex.danbao

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.utils.DataStoreUtils
import androidx.compose.ui.test.junit4.ComposeTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Robolectric's clock does not move by itself, so advancing it one second before each click makes
 * successive clicks appear a second apart to any code that times them. When several nodes share
 * the same text, index picks one of them in tree order.
 */
private fun ComposeTestRule.click(text: String, index: Int = 0) {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    onAllNodesWithText(text)[index].performClick()
    waitForIdle()
}

/**
 * Polls for up to ten seconds, idling Compose on each poll, until the latest toast has exactly
 * this text. waitUntil throws on timeout. If the latest toast already has this text from an
 * earlier step, the wait passes at once.
 */
private fun ComposeTestRule.toastShows(text: String) = waitUntil(10_000) { waitForIdle(); ShadowToast.getTextOfLatestToast() == text }

/** The address the screen's WebView loaded last. */
private fun webUrl(scenario: ActivityScenario<MainActivity>): String? {
    var url: String? = null
    // onActivity runs the block on the main thread and returns only after it has run, so url is
    // set before it is returned.
    scenario.onActivity { a ->
        fun find(v: android.view.View): android.webkit.WebView? = v as? android.webkit.WebView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // lastLoadedUrl comes from Robolectric's WebView shadow, which records the URL passed to
        // the last load call without fetching it.
        url = find(a.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
    }
    return url
}

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val harness = AppHarness()
    /**
     * An empty compose rule starts no activity of its own; it works against whichever activity
     * harness.launch starts.
     */
    @get:Rule val compose = createEmptyComposeRule()


    /**
     * Replaces the text of the index-th node that accepts text input, counted in semantics-tree
     * order across everything now shown. Index 0 is therefore the first editable field on the
     * current screen or dialog.
     */
    private fun type(index: Int, text: String) = compose.onAllNodes(hasSetTextAction())[index].performTextReplacement(text)


    /** The backend stand-in's answer code to a call, as the app would send it. */
    private fun call(method: String, path: String, body: String? = null, token: String? = null): Int =
        (URL(harness.backend.baseUrl + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Content-Type", "application/json")
            token?.let { setRequestProperty("Token", it) }
            // Setting doOutput and writing the body makes the connection send it as the request
            // body; reading inputStream then completes the exchange.
            body?.let { doOutput = true; outputStream.use { o -> o.write(it.toByteArray()) } }
            // Only the numeric "code" field of the JSON reply is extracted. The !! fails the test
            // if the reply has no such field.
            Regex("\"code\":(\\d+)").find(inputStream.reader().readText())!!.groupValues[1].toInt()
        }

    /**
     * The backend answers 200 when this phone and password can log in and 400 when it refuses
     * them, which lets tests check credentials without touching the UI.
     */
    private fun loginCode(phone: String, pwd: String) = call("POST", "login", """{"phone":"$phone","pwd":"$pwd","sign":0}""")
    /**
     * The token the app saved under header_token when it signed in; passing it as the Token header
     * makes direct calls act as that user.
     */
    private fun token() = DataStoreUtils.getStringSync("header_token")

    /** Answers the image chooser the picker opened with [file]. */
    private fun pick(scenario: ActivityScenario<MainActivity>, file: File) = scenario.onActivity {
        // The picker must have been opened first; otherwise nextStartedActivityForResult is null
        // and the next line fails. The intent is checked to be a GET_CONTENT chooser, then
        // RESULT_OK comes back with a file URI, as if the user had chosen the file.
        val started = shadowOf(it).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * Writes seven bytes into filesDir, of which only the first four follow the PNG signature. The
     * report test later checks that the uploaded image is exactly these 7 bytes.
     */
    private fun image(name: String) = File(ApplicationProvider.getApplicationContext<android.content.Context>().filesDir, name)
        .apply { writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)) }

    @Test
    fun settingChangesThePasswordRefusingANewOneThatDiffers() {
        harness.signIn("13800000001", "secret1")
        harness.launch("setting").use {
            // The masked number 138****0001 shows that the screen has loaded the signed-in user
            // before any clicks.
            compose.waitForText("138****0001")
            compose.click("修改密码")
            type(0, "secret1"); type(1, "secret22"); type(2, "secret23")
            compose.click("提交")
            compose.toastShows("新密码填写不一致，请检查")
            type(2, "secret22")
            compose.click("提交")
            compose.toastShows("修改成功")
            assertEquals(200, loginCode("13800000001", "secret22"))
            assertEquals(400, loginCode("13800000001", "secret1"))
        }
    }

    @Test
    fun settingChangesThePhoneWithCodesSentToBoth() {
        harness.signIn("13800000001", "secret1")
        harness.launch("setting").use {
            compose.waitForText("138****0001")
            compose.click("更换绑定手机")
            type(0, "13800000001")
            compose.click("发送验证码", 0)
            compose.toastShows("发送成功")
            // lastSmsCode reads the code the backend generated for that number, which is the only
            // way the test can know what to type.
            type(1, harness.backend.lastSmsCode("13800000001")!!)
            type(2, "13900000002")
            compose.click("发送验证码", 0)
            // After the first send the latest toast already reads 发送成功, so waiting on that toast
            // would pass at once. The test instead waits until the backend holds a code for the
            // new number.
            compose.waitUntil(10_000) { harness.backend.lastSmsCode("13900000002") != null }
            type(3, harness.backend.lastSmsCode("13900000002")!!)
            compose.click("提交")
            compose.toastShows("修改成功")
            assertEquals(200, loginCode("13900000002", "secret1"))
        }
    }

    @Test
    fun settingClearsTheCache() {
        harness.signIn()
        val cacheDir = ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir
        // Writes 3 MiB (3 shl 20 bytes) at the top of cacheDir and 1 MiB in images/, 4 MiB in all,
        // so the shown size should begin with "4." before clearing. The nested file checks that
        // clearing reaches subfolders.
        val junk = File(cacheDir, "junk").apply { writeBytes(ByteArray(3 shl 20)) }
        val nested = File(cacheDir, "images/junk").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1 shl 20)) }
        harness.launch("setting").use {
            compose.waitForText("4.")
            compose.click("清除缓存")
            compose.waitForText("确认要清除所有缓存吗？")
            compose.click("确定")
            // 0.00M shows that the size on screen was recomputed after clearing; the two exists
            // checks confirm that the files are gone from disk.
            compose.waitForText("0.00M")
            assertFalse(junk.exists())
            assertFalse(nested.exists())
        }
    }

    @Test
    fun logoutFromTheProfileTabLeavesForLogin() {
        harness.signIn()
        // The main route gets profile as its startDestination argument, so the app opens on the
        // profile tab.
        harness.launch("main/{startDestination}", "profile").use {
            compose.click("退出")
            compose.waitForText("确定退出登录吗？")
            compose.click("确定")
            compose.waitForText("请输入手机号")
            // After logout the login screen's phone hint shows, and the stored token reads as the
            // empty string.
            assertEquals("", token())
        }
    }

    @Test
    fun blacklistShowsTheBlockedUserAndRemovesThem() {
        harness.signIn()
        val other = harness.backend.seedUser("13800000009", "pw1234", "Bob")
        // The block is created directly on the backend with the user's token, so the screen only
        // has to list Bob and remove him.
        assertEquals(200, call("POST", "black-list/$other", token = token()))
        harness.launch("blacklist").use {
            compose.waitForText("Bob")
            compose.click("移出黑名单")
            compose.toastShows("移除成功！")
            // Besides the toast, the row itself must leave the screen: the wait lasts until no
            // text shown contains Bob.
            compose.waitUntil(10_000) { compose.screenText().none { "Bob" in it } }
        }
        // After the scenario closes, the backend's own blacklist is fetched and must contain no
        // userid entries, which shows that the removal reached the backend.
        assertEquals(0, Regex("\"userid\"").findAll(get("black-list?pageIndex=0&pageSize=20")).count())
    }

    /**
     * A GET with the stored token that returns the whole reply text, unlike call, which keeps only
     * the code.
     */
    private fun get(path: String) = (URL(harness.backend.baseUrl + path).openConnection() as HttpURLConnection)
        .apply { setRequestProperty("Token", token()) }.inputStream.reader().readText()

    @Test
    fun reportSendsReasonTextAndAnUploadedScreenshot() {
        harness.signIn()
        val other = harness.backend.seedUser("13800000009", "pw1234", "Bob")
        harness.launch("report/{userId}", other.toString()).use { scenario ->
            compose.waitForText("选择举报原因")
            compose.click("诈骗")
            type(0, "asked for money")
            compose.click("提交")
            compose.toastShows("请上传证据截图")
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the add-image button:
            // onNode fails unless exactly one node matches. The reason options are excluded by
            // !isSelectable and the text field by !hasSetTextAction, leaving the clickable node
            // inside the scroll container.
            compose.onNode(hasClickAction() and hasAnyAncestor(hasScrollAction()) and !hasSetTextAction() and !isSelectable()).performScrollTo().performClick()
            pick(scenario, image("proof.png"))
            // The condition is always false, so waitUntil runs for the full eight seconds, idling
            // Compose on each poll, and runCatching swallows the timeout it throws.
            runCatching { compose.waitUntil(8_000) { compose.waitForIdle(); false } } // the upload has no mark on the screen: let it finish
            compose.click("提交")
            compose.toastShows("提交成功")
        }
        // single() fails unless exactly one report reached the backend. The backend stores
        // berepUserid as the reported user's Int id, which is why it equals other.
        val report = harness.backend.reports.single()
        assertEquals(other, report["berepUserid"])
        assertEquals("诈骗", report["reason"])
        assertEquals("asked for money", report["content"])
        val img = report["imgs"] as String
        // The image must be a URL under the backend's /img/ path. Fetching it must give back the 7
        // bytes from image(), which proves that the file went through the upload.
        assertTrue(img, img.startsWith(harness.backend.host + "/img/"))
        assertEquals(7, URL(img).readBytes().size)
    }

    @Test
    fun helpFeedbackOpensAdviseWhichStoresTheFeedback() {
        harness.signIn()
        harness.launch("help_feedback").use {
            compose.click("报告故障和建议")
            compose.waitForText("请描述您使用过程")
            compose.click("提交")
            compose.toastShows("请填写反馈或建议内容")
            type(0, "the list is slow")
            compose.click("提交")
            compose.toastShows("提交成功")
            compose.waitForText("联系客服")
        }
        assertEquals("the list is slow", harness.backend.feedbacks.single()["content"])
    }

    @Test
    fun contactKfOpensTheFaqPageInTheWebViewAndTheServiceConversation() {
        harness.signIn()
        // The page config is copied into DataStore by hand. The data object is cut out of the
        // reply by taking everything after "data": and dropping the envelope's closing brace,
        // which works only because data is the reply's last key.
        DataStoreUtils.putStringSync("web_page_config", get("dic/webpage-cfg").substringAfter("\"data\":").dropLast(1))
        harness.launch("contact_kf").use { scenario ->
            compose.click("联系客服") // the row; the title bar comes after the content
            scenario.onActivity {
                // The row must have started an activity whose class name ends in
                // ConversationActivity; the rest of the name is not checked.
                val started = shadowOf(it).nextStartedActivity
                assertTrue(started.component!!.className, started.component!!.className.endsWith("ConversationActivity"))
            }
            compose.click("常见问题")
            compose.waitUntil(10_000) { webUrl(scenario) != null }
            // The FAQ URL is the config's baseUrl, host plus /h5/, followed by faq.html from its
            // page list.
            assertEquals(harness.backend.host + "/h5/faq.html", webUrl(scenario))
        }
    }

    @Test
    fun privacySettingStoresThePersonalizeSwitch() {
        harness.signIn()
        harness.launch("privacy_setting_route").use {
            compose.onNode(isToggleable()).performClick()
            compose.toastShows("已关闭个性化服务")
            assertTrue(DataStoreUtils.getValue("is_personalize_closed", false))
        }
        harness.launch("privacy_setting_route").use { compose.waitForText("个性化服务"); compose.onNode(isToggleable()).assertIsOff() }
    }

    @Test
    fun notificationSettingSendsToTheSystemSettingsWhileNotificationsAreOff() {
        harness.signIn()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Notifications are disabled in the shadow NotificationManager before launch, so the
        // screen offers 去开启.
        shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        harness.launch("notification_setting_route").use {
            compose.waitForText("去开启")
            compose.click("去开启")
            compose.toastShows("请去系统设置内开启示例应用的消息通知")
            // The settings intent is taken from the application's record of started activities
            // rather than the activity's.
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity.action)
        }
    }

    @Test
    fun deleteAccountRemovesTheUserAndLeavesForLogin() {
        harness.signIn("13800000001", "secret1")
        harness.launch("delete_account_route").use {
            compose.click("确认注销账户")
            compose.click("确定")
            compose.waitForText("请输入手机号")
        }
        assertEquals(400, loginCode("13800000001", "secret1"))
    }

    @Test
    fun teenModeTurnsOnWithTwoMatchingPasswordsAndOffWithTheRightOne() {
        harness.signIn()
        harness.launch("teen_mode_setting_mode_route").use {
            compose.click("开启青少年模式")
            compose.waitForText("请设置密码")
            type(0, "1234")
            compose.click("下一步")
            compose.waitForText("确认")
            // The confirmation step shows its own single field, so it is index 0 again.
            type(0, "1235")
            compose.click("确认")
            compose.toastShows("两次输入的密码不一致，请重新输入")
            assertFalse(DataStoreUtils.getValue("is_teen_mode", false))
            type(0, "1234")
            compose.click("确认")
            compose.waitForText("关闭青少年模式")
            assertTrue(DataStoreUtils.getValue("is_teen_mode", false))
            compose.click("关闭青少年模式")
            compose.waitForText("请输入密码")
            type(0, "4321")
            compose.click("确定")
            compose.toastShows("密码错误，请重新输入")
            type(0, "1234")
            compose.click("确定")
            compose.waitForText("开启青少年模式")
            assertFalse(DataStoreUtils.getValue("is_teen_mode", false))
        }
    }

    @Test
    fun aboutUsOpensTheAgreementInTheWebViewWithTheTitleItsBundleNames() {
        harness.signIn()
        harness.launch("about_us_route").use { scenario ->
            compose.waitForText("版本号")
            compose.click("用户协议")
            compose.waitUntil(10_000) { webUrl(scenario) != null }
            // The agreement address is only compared with the WebView's last loaded URL;
            // Robolectric's WebView loads nothing, so this host is never contacted.
            assertEquals("https://img.host.example/protocol/user_protocol.html", webUrl(scenario))
            assertEquals(listOf("用户协议"), compose.screenText()) // the title bar over the page
        }
    }
}
