/*
 * Exercises payment, wallet, verification, Alipay binding and invite flows against the harness
 * backend. Tests log users in through the API and DataStoreUtils before launching a route, click
 * through the Compose screens with fake time moved by pass() and until(), and feed in the answers
 * the outside apps would give: a WeChat pay response, a camera capture or a gallery pick. Each
 * test ends by checking the backend's orders or records through the API. answer() skips the
 * permission requests the main screen starts on its own, so only the awaited picker or camera
 * intent gets a result.
 */
package com.evnomex.danbao

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.extension.saveUserInfo
import app.network.ApiFactory
import app.ui.page.AndroidBridge
import app.utils.DataStoreUtils
import com.evnomex.danbao.module.AppModule
import com.evnomex.danbao.repo.http.ApiResult
import com.evnomex.danbao.repo.model.request.BasicUserRequest
import com.evnomex.danbao.repo.model.request.LoginRequest
import com.evnomex.danbao.repo.model.request.RealPersonAuthRequest
import com.evnomex.danbao.repo.model.request.StartPayRequest
import com.evnomex.danbao.repo.model.response.BaseResponse
import com.evnomex.danbao.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MoneyTest {
    @get:Rule val harness = AppHarness()
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * A getter, not a stored value: every access builds a new service, always inside a running
     * test, after the harness has set the backend URL.
     */
    private val api get() = ApiFactory.apiService(AppModule.provideMoshi())

    @Test
    fun vipPaidWithWeChatAndCoinsStaysUnpaidAndTheOrderScreenSaysSo() {
        // The 500 coins seeded here are the amount the coin-deduction option names.
        harness.backend.seedUser("13800000001", "secret1", "A", integral = 500)
        DataStoreUtils.putBooleanSync("is_allow_privacy", true)
        runBlocking { logIn("13800000001", "secret1") }
        harness.launch("member").use {
            compose.waitForText("季度会员")
            click("月度会员")
            click("微信支付", scroll = true)
            click("金币抵扣（500金币抵5元）", scroll = true)
            pay()
            // single() asserts exactly one order was created; the entry splits into its trade
            // number and a pair of pay method and status.
            val (tradeNo, order) = harness.backend.orders().entries.single()
            assertEquals("WXPAY" to "UNPAID", order)
            // The prepay id is built from the trade number, and errCode ERR_OK reports success on
            // the client side only.
            weChatAnswers(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK; prepayId = "wx$tradeNo" })
            compose.waitForText("订单状态")
            val texts = compose.screenText()
            // Checks the order screen against the order: its number, the unpaid status, the pay
            // method, the plan, the 500 coins and ¥25.0.
            assertTrue(texts.toString(), texts.containsAll(listOf(tradeNo, "UNPAID", "微信支付", "月度会员", "500金币", "¥25.0")))
        }
        // The client-side success answer does not make the user a VIP while the backend's order is
        // still unpaid.
        assertEquals(0, data(runBlocking { api.getUserInfo() }).isVip)
    }

    @Test
    fun alipayIsTheDefaultAndItsUnpaidOrderOpensNoOrderScreen() {
        harness.signIn()
        harness.launch("member").use {
            compose.waitForText("季度会员")
            click("季度会员")
            pay()
            // No pay method was clicked, so the recorded ALIPAY shows it is the default.
            assertEquals("ALIPAY" to "UNPAID", harness.backend.orders().values.single())
            until("toast") { ShadowToast.showedToast("支付失败，请重试！") }
            assertFalse("订单状态" in compose.screenText())
        }
        assertEquals(0, data(runBlocking { api.getUserInfo() }).isVip)
    }

    @Test
    fun walletShowsTheIncomeFromAFriendsPaidVip() {
        harness.signIn()
        runBlocking {
            // Reads user A's invite code first, while A is still the logged-in user.
            val inviteCode = data(api.getUserInfo()).inviteCode
            harness.backend.seedUser("13800000002", "secret2", "B")
            logIn("13800000002", "secret2")
            // B's basic profile carries A's invite code, which links B to A as the inviter.
            api.updateBasicUser(BasicUserRequest("x.png", "2000-01-01", inviteCode, "B", "male"))
            // markPaid completes B's VIP order on the backend without any pay app; the 1 and false
            // are passed through to StartPayRequest unchanged.
            harness.backend.markPaid(data(api.startWxPay(StartPayRequest(1, "VIP", false))).tradeNo!!)
            // Logs A back in, because the wallet screen shows the stored user's wallet.
            logIn("13800000001", "secret1")
        }
        harness.launch("mywallet").use {
            compose.waitForText("好友开通会员奖励")
            val texts = compose.screenText()
            // The reward appears in all four formats, and no field rendered as the text "null".
            assertTrue(texts.toString(), texts.containsAll(listOf("3.0", "¥3.0", "+3.0金", "￥3.0")) && "null" !in texts)
            compose.onNodeWithText("退出登录").assertIsEnabled()
        }
    }

    @Test
    fun realNameSubmissionWaitsForAudit() {
        harness.signIn()
        grant()
        // The route pattern goes in as targetRoute and "profile" as its arg, which opens the
        // profile tab of the main screen.
        harness.launch("main/{startDestination}", "profile").use { scenario ->
            click("实名认证", scroll = true)
            compose.waitForText("因为真实 所以让你更受欢迎")
            // Text fields in screen order: the name first, then the ID number.
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("张三")
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("11010519491231002X")
            pass()
            // the camera button: a button with no text and, empty, no size to tap; its click action
            compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and !hasText("", substring = true)).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
            answer(scenario) { request -> capture(request) }
            // 40 passes move fake time 40 s and sleep at least 2 s in real time, giving the upload
            // time to finish before submitting.
            repeat(40) { pass(); Thread.sleep(50) } // the photo goes up
            click("确认提交")
            until("toast") { ShadowToast.showedToast("提交成功") }
        }
        // Status 1 is the value the backend stores for a submitted record; the three fields must
        // match what was typed.
        val record = data(runBlocking { api.getRealNameAuth() })
        assertEquals(listOf(1, "张三", "11010519491231002X"), listOf(record.status, record.name, record.idcardNum))
        // The image must be an upload to this backend's /img/ path, not the local file.
        assertTrue(record.imgs!!.startsWith(harness.backend.host + "/img/"))
        assertEquals("WAIT_AUDIT", data(runBlocking { api.getUserInfo() }).realNameAuth)
    }

    @Test
    fun realPersonPhotoIsSubmittedForAudit() {
        harness.signIn()
        grant()
        harness.launch("main/{startDestination}", "profile").use { scenario ->
            click("真人认证", scroll = true)
            click("马上认证")
            click("从相册选取")
            // The gallery's answer is the photo's file Uri; the upload and submission then follow
            // without any further click.
            answer(scenario) { Intent().setData(Uri.fromFile(photo())) }
            until("toast") { ShadowToast.showedToast("提交成功！") }
        }
        val record = data(runBlocking { api.getRealPersonAuth() })
        assertEquals(1, record.status)
        assertTrue(record.imgs!!.startsWith(harness.backend.host + "/img/"))
        assertEquals("WAIT_AUDIT", data(runBlocking { api.getUserInfo() }).realPersonAuth)
    }

    @Test
    fun aRealPersonCheckWaitingForAuditIsNotSubmittedAgain() {
        harness.signIn()
        // Submits a record through the API first, so the profile already shows it waiting for
        // audit when the screen opens.
        runBlocking { api.submitRealPersonAuth(RealPersonAuthRequest(harness.backend.host + "/img/me.png")) }
        harness.launch("main/{startDestination}", "profile").use {
            compose.waitForText("审核中")
            click("真人认证", scroll = true)
            until("toast") { ShadowToast.showedToast("审核中，请耐心等待！") }
            // A record waiting for audit must stop the flow before its start button appears.
            assertFalse("马上认证" in compose.screenText())
        }
    }

    @Test
    fun bindAlipayVerifiesTheAccountButBindsNoneWithoutAlipay() {
        harness.signIn()
        harness.launch("bind_alipay").use {
            compose.waitForText("绑定支付宝")
            // The last text field takes the account number typed here.
            compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performTextInput("13800000009")
            pass()
            // The first clickable node without text is the submit button.
            compose.onAllNodes(hasClickAction() and !hasSetTextAction() and !hasText("", substring = true))[0].performClick()
            // Alipay's own answer to the auth request: it can't authorize here
            until("toast") { ShadowToast.getLatestToast() != null }
            // Any toast will do as the end of the flow, as long as it is not the success message.
            assertTrue(ShadowToast.getTextOfLatestToast() != "授权成功！")
        }
        // No account was bound, so the backend returns no data.
        assertNull(data(runBlocking { api.getBindAliPayAccount() }))
    }

    @Test
    fun inviteOpensItsConfiguredPageAndTheShareSheet() {
        harness.signIn()
        harness.launch("main/{startDestination}", "profile").use { scenario ->
            until("web page config stored by the start-up load") { DataStoreUtils.getValue("web_page_config", "").isNotEmpty() }
            click("邀请有奖", scroll = true)
            var web: WebView? = null
            // The web view sits in the activity's view tree, not in Compose, so it is found by
            // walking the decor view.
            until("web view") { scenario.onActivity { web = find(it.window.decorView) }; web != null }
            assertEquals(harness.backend.host + "/h5/invite.html", shadowOf(web).lastLoadedUrl)
            // the page's "share" button calls the bridge
            (shadowOf(web).getJavascriptInterface("bridge") as AndroidBridge).inviteShare()
            compose.waitForText("分享到")
            assertTrue("微信" in compose.screenText())
        }
    }

    /** WeChat's answer to a pay request, sent the way WeChat sends it, to the activity it names. */
    private fun weChatAnswers(resp: PayResp) {
        // The app context stands in for the WeChat side of the exchange: MMessageActV2 sends the
        // bundle to the named activity of this package.
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = app.packageName + ".wxapi.WXPayEntryActivity"
            // The response fills the bundle through toBundle, alongside the token key the SDK's
            // channel expects.
            bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        // Takes the intent the send started and checks it targets WXPayEntryActivity.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WXPayEntryActivity::class.java.name, intent.component!!.className)
        // Creating the activity with that intent must end with it finishing, its handling of the
        // response done inside onCreate.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).create().get().isFinishing)
    }

    /**
     * Casts the result to Success; any other result makes the cast throw, so the test fails at the
     * call that returned it.
     */
    private fun <T> data(result: ApiResult<BaseResponse<T>>): T = (result as ApiResult.Success).value.data as T

    private suspend fun logIn(phone: String, pwd: String) {
        // Stores the token and user info the same way signIn does, so a second user can log in
        // mid-test or the first can return.
        DataStoreUtils.putStringSync("header_token", data(api.login(LoginRequest(phone, pwd, 0))).token)
        DataStoreUtils.saveUserInfo(AppModule.provideMoshi(), data(api.getUserInfo()))
    }

    private fun pay() {
        pass()
        // The pay button is found by content description, not text, and scrolled into view first.
        compose.onNodeWithContentDescription("立即支付").performScrollTo().performClick()
        until("order") { harness.backend.orders().isNotEmpty() }
        // Five passes and short sleeps let the app receive the backend's answer after the order
        // exists.
        repeat(5) { pass(); Thread.sleep(50) } // the app takes the answer
    }

    private fun click(text: String, scroll: Boolean = false) {
        // Waits for the text first, so a screen still loading does not make onNodeWithText fail.
        compose.waitForText(text)
        pass()
        compose.onNodeWithText(text).apply { if (scroll) performScrollTo() }.performClick()
        pass()
    }

    /**
     * Camera and both storage permissions are granted, so neither the camera nor the gallery path
     * stops at a permission request.
     */
    private fun grant() = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Writes a fresh 8×8 PNG on each call and returns the file.
     */
    private fun photo() = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "me.png").apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The camera's answer: the photo written where the app asked. */
    private fun capture(request: Intent): Intent {
        val out = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT) !!
        // The content resolver hands out the photo's bytes when the app opens the output Uri it
        // asked the camera to write.
        shadowOf(ApplicationProvider.getApplicationContext<Application>().contentResolver).registerInputStream(out, photo().inputStream())
        return Intent()
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, following child
     * order.
     */
    private fun find(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    /** Lets the click limit pass. */
    private fun pass() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        ShadowLooper.idleMainLooper()
        compose.waitForIdle()
    }

    private fun until(what: String, done: () -> Boolean) {
        // A fixed 10-second real-time deadline; each loop moves fake time 100 ms and sleeps 20 ms
        // in real time.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what: ${compose.screenText()} toast ${ShadowToast.getTextOfLatestToast()}" }
            ShadowSystemClock.advanceBy(Duration.ofMillis(100)); ShadowLooper.idleMainLooper(); compose.waitForIdle(); Thread.sleep(20)
        }
    }

    /** Answers the activity the app started for a result, as the picked app would. */
    private fun answer(scenario: ActivityScenario<MainActivity>, data: (Intent) -> Intent) {
        var asked: Intent? = null
        until("activity started for a result") {
            scenario.onActivity {
                // peek leaves the intent queued, so a permission request can be told apart before
                // anything is consumed.
                asked = shadowOf(it).peekNextStartedActivityForResult()?.intent
                // a permission the main screen asks for on the side is left unanswered
                if (asked?.action == "android.content.pm.action.REQUEST_PERMISSIONS") asked = shadowOf(it).nextStartedActivityForResult.let { null }
            }
            asked != null
        }
        // Pops the intent that was peeked and returns RESULT_OK with the data built from the
        // request.
        scenario.onActivity { shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, data(asked!!)) }
        pass()
    }
}
