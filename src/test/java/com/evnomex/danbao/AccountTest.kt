/*
 * Drives the account screens of MainActivity end to end under Robolectric: each test launches the
 * app through the AppHarness rule, types into Compose text fields picked by screen order, clicks,
 * and then checks toasts, what DataStoreUtils stored, or the backend through a direct API call.
 * Time moves only by hand: pass() jumps the shadow clock one second and drains the main looper,
 * while until() and waitForText poll against a real-time deadline. Most clicks come after a
 * pass(), so that the screens' click limit lets the click through. The helpers at the bottom find
 * nodes by semantics and position and answer activities the app starts for a result.
 */
package com.evnomex.danbao

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.network.ApiFactory
import app.utils.DataStoreUtils
import com.evnomex.danbao.module.AppModule
import com.evnomex.danbao.repo.http.ApiResult
import com.evnomex.danbao.repo.model.request.LoginRequest
import com.evnomex.danbao.repo.model.request.RegisterRequest
import com.evnomex.danbao.repo.model.request.SendSmsCodeRequest
import com.tencent.tauth.Tencent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The account jobs: privacy consent, login, sign-up and its profile steps, password reset. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * The harness starts its backend before each test and stops it after, so users and SMS codes
     * seeded in one test never reach another.
     */
    @get:Rule val harness = AppHarness()
    /**
     * An empty compose rule hosts no activity of its own; it finds the content of whatever
     * MainActivity the harness launches.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Lazy, so the service is built inside the test body, after the harness rule has started the
     * backend and set danbao.base.url; the assertions use it to check the backend directly,
     * bypassing the UI.
     */
    private val api by lazy { ApiFactory.apiService(AppModule.provideMoshi()) }

    @Test
    fun consentStoresTheChoiceSetsUpTheSdksAndGoesOnToLogin() {
        // Resets the shared SDK flag first, so that the true value asserted at the end can only
        // come from the consent click.
        Tencent.setIsPermissionGranted(false)
        harness.launch().use {
            compose.waitForText("同意")
            compose.onNodeWithText("同意").performClick()
            compose.waitForText("请输入手机号")
            assertEquals(null, ShadowToast.getTextOfLatestToast()) // the Umeng SDK set itself up without an error
        }
        // Read after the scenario is closed, so the stored flag has outlived the activity.
        assertTrue(DataStoreUtils.getBooleanSync("is_allow_privacy"))
        assertTrue(Tencent.permissionGranted)
    }

    @Test
    fun declineLeavesTheSdksAloneAndExplains() {
        // Cleared first, so the false assertion below really shows that declining left the flag
        // untouched.
        Tencent.setIsPermissionGranted(false)
        harness.launch().use {
            compose.waitForText("不同意")
            compose.onNodeWithText("不同意").performClick()
            compose.waitForText("温馨提示")
        }
        assertFalse(DataStoreUtils.getBooleanSync("is_allow_privacy"))
        assertFalse(Tencent.permissionGranted)
    }

    @Test
    fun loginStoresTheUserAndTheNextStartSkipsLogin() {
        // seedUser returns the new user's id, which is compared with the stored user_id after
        // login.
        val id = harness.backend.seedUser("13800000002", "secret2", "Bo")
        // Consent is stored in advance, so the launch skips the privacy dialog and the login route
        // opens directly.
        DataStoreUtils.putBooleanSync("is_allow_privacy", true)
        harness.launch("login").use {
            compose.waitForText("请输入手机号")
            field(0).performTextInput("13800000002")
            field(1).performTextInput("secret2")
            pass()
            // Nodes with text are left out of images(), so index 0 here is the first textless
            // clickable, which this screen uses as its submit button.
            images()[0].performClick()
            waitForToast("登陆成功")
            compose.waitForText("我的")
        }
        // The second argument of getValue is the default, so -1 means nothing was stored; the
        // expected values are what the backend returns for a freshly seeded user.
        assertEquals(id, DataStoreUtils.getValue("user_id", -1))
        assertTrue("\"nickname\":\"Bo\"" in DataStoreUtils.getValue("user_info", ""))
        assertEquals(0, DataStoreUtils.getValue("is_vip", -1))
        assertEquals(1, DataStoreUtils.getValue("is_new_bie", -1))
        // A second launch with no route shows whether the stored login alone is enough to start on
        // the home screen.
        harness.launch().use {
            compose.waitForText("我的")
            assertTrue("请输入手机号" !in compose.screenText())
        }
    }

    @Test
    fun aStartWithAnExpiredTokenGoesToLogin() {
        harness.signIn()
        // Overwrites the token that signIn stored with a value the backend never handed out, so
        // the stored user info is present but the token is refused.
        DataStoreUtils.putStringSync("header_token", "expired")
        harness.launch().use { compose.waitForText("请输入手机号") }
    }

    @Test
    fun aRecreatedActivityStillShowsTheScreensMessages() {
        harness.launch("login").use {
            compose.waitForText("请输入手机号")
            // recreate() destroys the activity and builds a new one; the toast after the empty
            // submit shows that the new instance still delivers the screen's messages.
            it.recreate()
            compose.waitForText("请输入手机号")
            pass()
            images()[0].performClick()
            waitForToast("请填写手机号码")
        }
    }

    @Test
    fun signUpWithTheTextedCodeRegisters() {
        harness.launch("signup").use {
            compose.waitForText("请输入手机号")
            field(0).performTextInput("13900000003")
            compose.onNodeWithText("发送验证码").performClick()
            waitForToast("发送成功")
            // lastSmsCode reads the code the backend recorded for this phone after the send; the
            // !! fails the test if no code was sent.
            field(1).performTextInput(harness.backend.lastSmsCode("13900000003")!!)
            field(2).performTextInput("newpass")
            images()[0].performClick() // submit before the agreement is ticked
            waitForToast("请先勾选用户协议")
            pass()
            // images()[1] is the agreement checkbox and images()[0] the submit button; ticking it
            // before the second submit turns the earlier refusal into a registration.
            images()[1].performClick()
            pass()
            images()[0].performClick()
            waitForToast("注册成功")
            compose.waitForText("先起个好名字")
        }
        // Logging in with the new password through the API proves the account exists on the
        // backend, independently of what the app stored.
        assertTrue(runBlocking { api.login(LoginRequest("13900000003", "newpass", 0)) } is ApiResult.Success)
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        harness.launch("signup").use {
            compose.waitForText("请输入手机号")
            field(0).performTextInput("13900000004")
            compose.onNodeWithText("发送验证码").performClick()
            waitForToast("发送成功")
            val code = harness.backend.lastSmsCode("13900000004")!!
            // Picks a code guaranteed to differ from the real one: if the backend sent "1111" the
            // test types "2222", otherwise it types "1111".
            field(1).performTextInput(if (code == "1111") "2222" else "1111")
            field(2).performTextInput("newpass")
            images()[1].performClick()
            pass()
            images()[0].performClick()
            waitForToast("验证码错误")
        }
        // The refused code must leave no account behind, so a login with the chosen password
        // fails.
        assertFalse(runBlocking { api.login(LoginRequest("13900000004", "newpass", 0)) } is ApiResult.Success)
    }

    @Test
    fun forgetPasswordSetsTheNewPassword() {
        harness.backend.seedUser("13800000005", "oldpass", "Cy")
        harness.launch("forget_pwd").use {
            compose.waitForText("密码重置")
            field(0).performTextInput("13800000005")
            compose.onNodeWithText("发送验证码").performClick()
            waitForToast("发送成功")
            field(1).performTextInput(harness.backend.lastSmsCode("13800000005")!!)
            field(2).performTextInput("newpass")
            images()[0].performClick()
            waitForToast("修改成功")
            compose.waitForText("请输入手机号")
        }
        assertTrue(runBlocking { api.login(LoginRequest("13800000005", "newpass", 0)) } is ApiResult.Success)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's height: the four pickers of step 2 fit
    fun signUpStepsSaveTheProfile() {
        // Registers through the API instead of the screens and stores the returned token, so the
        // app starts at step 1 as a newly registered user.
        runBlocking {
            api.sendSmsCode(SendSmsCodeRequest("13900000006", "REG"))
            val token = (api.register(RegisterRequest("app", "x", "13900000006", "pwd123", 0, harness.backend.lastSmsCode("13900000006")!!))
                    as ApiResult.Success).value.data!!
            DataStoreUtils.putStringSync("header_token", token)
        }
        DataStoreUtils.putBooleanSync("is_allow_privacy", true)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granted in advance so the avatar click does not stop at a permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // An 8×8 PNG in the cache directory serves as the photo every picker answer returns.
        val photo = File(app.cacheDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        harness.launch("signupstep1route").use { scenario ->
            compose.waitForText("先起个好名字")
            compose.onNodeWithText("点击添加头像").performClick()
            // The app starts two activities for a result in turn: the first is answered with the
            // photo's file Uri, the second names an output Uri that is filled with the same
            // photo's bytes.
            answer(scenario) { Intent().setData(Uri.fromFile(photo)) }
            answer(scenario) { request ->
                val out = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
                shadowOf(app.contentResolver).registerInputStream(out, photo.inputStream())
                Intent()
            }
            // The add-avatar prompt disappears once the app shows an avatar, which the test takes
            // as the upload having finished.
            until("avatar uploaded") { "点击添加头像" !in compose.screenText() }
            field(0).performTextInput("Dee")
            compose.onNodeWithText("女生").performClick()
            // The first clickable node whose text contains the year character opens a date picker,
            // and the following click confirms its preset date.
            compose.onAllNodes(hasText("年", substring = true) and hasClickAction())[0].performClick()
            compose.onNodeWithText("确定").performClick()
            pass()
            compose.onNodeWithText("开始遇见").performClick()
            waitForToast("提交成功")
            compose.waitForText("填写基本资料")
            // Each of the four fields opens a picker that is confirmed without scrolling, so the
            // starting values are saved; the height and weight assertion below depends on them
            // being 165 and 55.
            for (title in listOf("选择身高", "选择体重", "选择职业", "选择年收入")) {
                pass()
                below(title).performClick()
                pass()
                compose.onNodeWithText("确定").performClick()
            }
            pass()
            // The lowest-listed clickable image is taken as this step's submit button.
            images().last().performClick()
            compose.waitForText("附近")
        }
        // Reads the profile back from the backend with the token stored above, so each assertion
        // checks what the steps actually saved.
        val me = (runBlocking { api.getUserInfo() } as ApiResult.Success).value.data!!
        assertEquals("Dee", me.nickname)
        assertEquals("female", me.sex)
        assertTrue(me.avatar!!.contains("/img/"))
        assertEquals(listOf(165, 55), listOf(me.height, me.weight))
        assertTrue(me.job != null && me.income != null)
    }

    @Test
    fun signUpStep3GoesOnToHome() {
        // signIn stores consent and a logged-in user, which is enough for the app to open step 3
        // directly.
        harness.signIn()
        harness.launch("signupstep3route").use {
            compose.waitForText("选择你的标签")
            pass()
            images().maxBy { it.fetchSemanticsNode().boundsInRoot.top }.performClick() // the next button, at the bottom
            compose.waitForText("附近")
        }
    }

    /** The text fields in screen order. */
    private fun field(index: Int): SemanticsNodeInteraction = compose.onAllNodes(hasSetTextAction())[index]

    /** Clickable images: clickable nodes with no text. */
    private fun images() = compose.onAllNodes(hasClickAction() and !hasSetTextAction() and !hasText("", substring = true))
        .let { all -> List(all.fetchSemanticsNodes().size) { all[it] } }

    /** The clickable box right below a label. */
    private fun below(label: String): SemanticsNodeInteraction {
        // Uses the label's bottom edge in root coordinates as the threshold.
        val y = compose.onNodeWithText(label).fetchSemanticsNode().boundsInRoot.bottom
        val all = compose.onAllNodes(hasClickAction())
        // Among clickable nodes whose top edge is at or below that threshold it takes the nearest
        // one; if there is none, minBy throws and the test fails.
        return all[all.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.top >= y }.minBy { it.value.boundsInRoot.top }.index]
    }

    /** Lets the click limit pass. */
    private fun pass() {
        // One second of fake time goes past the click limit; idling the main looper then runs the
        // tasks that became due, and waitForIdle lets Compose recompose.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        ShadowLooper.idleMainLooper()
        compose.waitForIdle()
    }

    private fun until(what: String, seconds: Long = 10, done: () -> Boolean) {
        // The deadline is wall-clock time; each loop moves the shadow clock 100 ms, so a 10-second
        // wait gives about 10 s of real time for the loop.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what: ${compose.screenText()} toast ${ShadowToast.getTextOfLatestToast()}" }
            ShadowSystemClock.advanceBy(Duration.ofMillis(100))
            ShadowLooper.idleMainLooper()
            compose.waitForIdle()
            // A short real sleep lets background threads, such as network calls to the backend,
            // make progress between polls.
            Thread.sleep(20)
        }
    }

    /**
     * showedToast matches any toast shown so far in the test, not only the latest, so a toast that
     * has already been replaced still counts.
     */
    private fun waitForToast(text: String) = until("toast $text") { ShadowToast.showedToast(text) }

    /** Answers the activity the app started for a result, as the picked app would. */
    private fun answer(scenario: ActivityScenario<MainActivity>, data: (Intent) -> Intent) {
        var asked: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call of answer consumes
        // exactly one started activity.
        until("activity started for a result") { scenario.onActivity { asked = shadowOf(it).nextStartedActivity }; asked != null }
        // The result goes back with RESULT_OK and the data built from the request, as if the user
        // had picked something.
        scenario.onActivity { shadowOf(it).receiveResult(asked, Activity.RESULT_OK, data(asked!!)) }
        pass()
    }
}
