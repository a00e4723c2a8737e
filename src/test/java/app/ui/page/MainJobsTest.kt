/*
 * Exercises main-screen flows through Compose against the harness backend. Each test seeds users,
 * signs in, launches at a route, taps by visible text, then checks server state with direct HTTP
 * calls. click moves the shadow clock two seconds before each tap. until moves it 100 ms per step
 * and waits for Compose to go idle, for up to ten seconds of real time. token logs in through the
 * backend, and user pairs a seeded user's id with such a token, so assertions can read the backend
 * as any participant.
 */
package app.ui.page

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.extension.timeAgo
import cn.wildfire.chat.kit.conversation.ConversationActivity
import cn.wildfirechat.model.Conversation
import com.evnomex.danbao.AppHarness
import com.evnomex.danbao.screenText
import com.evnomex.danbao.waitForText
import com.umeng.socialize.ShareAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The Main jobs: the tabs of main/{startDestination} and the screens reached from them. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    @get:Rule val harness = AppHarness()
    @get:Rule val compose = createEmptyComposeRule()

    private fun click(text: String, scroll: Boolean = false) {
        // The clock moves on before every tap, so taps made in quick succession are two seconds
        // apart in the app's time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        compose.onNodeWithText(text).apply { if (scroll) performScrollTo() }.performClick()
    }

    /** Lets time pass on the main looper until the check holds. */
    private fun until(check: () -> Boolean) {
        // The deadline uses real wall time, while the clock advanced is the shadow one. The two
        // run independently.
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue(System.currentTimeMillis() < end)
            ShadowSystemClock.advanceBy(Duration.ofMillis(100))
            compose.waitForIdle()
            Thread.sleep(20)
        }
    }

    /** A call to the backend as the user with this token, answering the response body. */
    private fun call(token: String?, method: String, path: String, body: String? = null): String =
        (URL(harness.backend.baseUrl + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            // token passes null here because no token exists yet at login.
            token?.let { setRequestProperty("Token", it) }
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(body.toByteArray()) }
            }
            // When a body is given, it is written first as JSON with doOutput set. Reading the
            // response then completes the request.
            inputStream.bufferedReader().readText()
        }

    private fun token(phone: String, pwd: String = "pw") =
        Regex("\"token\":\"([^\"]+)\"").find(call(null, "POST", "login", """{"phone":"$phone","pwd":"$pwd"}"""))!!.groupValues[1]

    private fun user(phone: String, nickname: String): Pair<Int, String> =
        harness.backend.seedUser(phone, "pw", nickname) to token(phone)

    @Test
    fun eachTabShowsItsScreenFromTheStartDestinationGiven() {
        val (_, bob) = user("13800000002", "Bob")
        call(bob, "POST", "user/location", """{"latitude":31.2,"longitude":121.5}""")
        harness.signIn()
        // The two locations are 0.1 degree of latitude apart. At about 111 km per degree that is
        // 11.1 km, the distance Bob's card shows later.
        call(token("13800000001", "secret1"), "POST", "user/location", """{"latitude":31.3,"longitude":121.5}""")
        harness.launch("main/{startDestination}", "social_circle").use { scenario ->
            compose.waitForText("同城")
            // Starting on social_circle, this other tab's text must not be on screen.
            assertFalse("推荐" in compose.screenText())
            // to another route and back first: the tabs still switch on the main screen shown again
            click("发布")
            compose.waitForText("美好的画面，就要分享呀~")
            // Back through the dispatcher returns from the publish route to the main screen.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForText("同城")
            click("蛋堡")
            compose.waitForText("Bob")
            compose.waitForText("11.1km") // Bob's card shows how far he is
            click("附近")
            compose.waitForText("Bob")
            click("消息")
            compose.waitForText("通讯录")
            click("我的")
            compose.waitForText("我的钱包")
        }
    }

    @Test
    fun aProfileOpenedFromHomeRecordsTheVisitFollowsAndOpensTheChat() {
        val (bobId, bob) = user("13800000002", "Bob")
        call(bob, "POST", "dynamic", """{"dynamicTitle":"Bob's day","dynamicImages":"${harness.backend.host}/img/b.png"}""")
        val me = harness.signIn()
        harness.launch("main/{startDestination}", "home").use { scenario ->
            compose.waitForText("Bob")
            click("Bob")
            compose.waitForText("私信")
            // Opening the profile records the visit. Bob's visitor list is polled because it can
            // lag the UI.
            until { "\"userid\":$me" in call(bob, "GET", "visit/me?pageIndex=0") }
            compose.waitForText("女的圈子") // the loaded profile shows: the follow's answer comes after the load's
            click("关注")
            compose.waitForText("取消关注")
            // Once the button shows the unfollow text, the backend already holds the follow, so no
            // polling is needed.
            assertTrue("\"userid\":$me" in call(bob, "GET", "focus/me?pageIndex=0"))
            click("取消关注")
            until { "关注" in compose.screenText() }
            until { "\"userid\":$me" !in call(bob, "GET", "focus/me?pageIndex=0") }
            click("私信")
            // The chat starts outside Compose, so its intent is read from the application shadow.
            // The Conversation extra must target Bob's id.
            val chat = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            assertEquals(ConversationActivity::class.java.name, chat.component!!.className)
            assertEquals("$bobId", chat.getParcelableExtra<Conversation>("conversation")!!.target)
            // The link is below the fold, so it is scrolled into view first. It leads to Bob's
            // dynamic.
            click("查看更多", scroll = true)
            compose.waitForText("Bob's day")
        }
    }

    @Test
    fun aPublishedDynamicIsStoredShownInMyCircleAndDeletedThere() {
        val (_, bob) = user("13800000002", "Bob")
        harness.signIn()
        harness.launch("main/{startDestination}", "home").use {
            compose.waitForText("发布")
            click("发布")
            compose.waitForText("美好的画面，就要分享呀~")
            // The only text field on the publish screen takes the dynamic's text.
            compose.onNode(hasSetTextAction()).performTextInput("My first day")
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            // Requiring a click action picks the publish button itself, not other nodes with the
            // same text.
            compose.onNode(hasText("发布") and hasClickAction()).performClick()
            compose.waitForText("我的圈子")
            compose.waitForText("My first day")
            // Bob's city feed must list the post, which shows it reached the backend. After the
            // delete below, the same query must no longer find it.
            assertTrue("My first day" in call(bob, "GET", "dynamic/city?pageIndex=0"))
            click("关注")
            compose.waitForText("删除动态")
            click("删除动态")
            compose.waitForText("暂无数据")
            assertFalse("My first day" in call(bob, "GET", "dynamic/city?pageIndex=0"))
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the shared poster is decoded with ImageDecoder
    fun aDynamicInTheCircleIsLikedAndAccostingAsNonVipGivesTheNewbieDays() {
        val (_, bob) = user("13800000002", "Bob")
        call(bob, "POST", "dynamic", """{"dynamicTitle":"Bob's day"}""")
        val me = harness.signIn()
        harness.launch("main/{startDestination}", "social_circle").use {
            compose.waitForText("Bob's day")
            // The like count starts at 0. Tapping it must raise clickCount to 1 on the backend and
            // show 1 in the row.
            click("0")
            until { "\"clickCount\":1" in call(bob, "GET", "dynamic?pageIndex=0") && compose.onAllNodesWithText("1").fetchSemanticsNodes().isNotEmpty() }
            // the accost icon: the clickable just before the like row
            val clickable = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            // The clickable list is fetched once. The index found here is used for the taps below,
            // so it only holds while the order of clickable nodes stays the same.
            val like = clickable.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "1" } == true }
            // first the share is cancelled, then it is reported finished, as the share app would
            for (finished in listOf(false, true)) {
                // Each round opens the dialog with the accost icon, taps the dialog's first
                // clickable and waits until no dialog remains.
                ShareAction.finishShares = finished
                ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
                compose.onAllNodes(hasClickAction())[like - 1].performClick()
                until { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isNotEmpty() }
                ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
                compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[0].performClick()
                until { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
            }
            // The result is read as Bob would see it: this user's profile, polled until isVip is
            // 1.
            until { "\"isVip\":1" in call(bob, "GET", "user/$me") }
        }
    }

    @Test
    fun aLastLoginSomeDaysAgoShowsItsDayCount() {
        // A moment four days back must give the day-count form.
        assertEquals("4天前", java.time.LocalDateTime.now().minusDays(4).timeAgo())
    }

    @Test
    fun aCircleRowsAvatarOpensThePostersProfile() {
        val (_, bob) = user("13800000002", "Bob")
        call(bob, "POST", "dynamic", """{"dynamicTitle":"Bob's day"}""")
        harness.signIn()
        harness.launch("main/{startDestination}", "social_circle").use {
            compose.waitForText("Bob's day")
            // the avatar: the clickable on the nickname's left, tapped at its centre
            val name = compose.onNodeWithText("Bob").fetchSemanticsNode().boundsInRoot
            val avatar = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().indexOfFirst {
                it.boundsInRoot.right <= name.left && it.boundsInRoot.top < name.bottom && it.boundsInRoot.bottom > name.top }
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            compose.onAllNodes(hasClickAction())[avatar].performClick()
            compose.waitForText("私信")
        }
    }

    @Test
    fun fansFocusListsFollowsAndFansApartAndFollowsBack() {
        val (bobId, _) = user("13800000002", "Bob")
        val (_, carol) = user("13800000003", "Carol")
        val meId = harness.signIn()
        // This user follows Bob and Carol follows this user. The fans list should therefore hold
        // only Carol, and the follows list only Bob.
        call(token("13800000001", "secret1"), "POST", "focus/$bobId")
        call(carol, "POST", "focus/$meId")
        harness.launch("main/{startDestination}", "profile").use {
            compose.waitForText("我的钱包")
            click("粉丝")
            compose.waitForText("Carol")
            until { runCatching { compose.onNodeWithText("Carol").assertIsDisplayed() }.isSuccess }
            compose.onNodeWithText("Bob").assertIsNotDisplayed()
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            // Following Carol back must make the screen show the mutual state, and Carol's own
            // follow list must report eachOther true.
            compose.onAllNodes(hasText("关注") and hasClickAction()).run { get(fetchSemanticsNodes().size - 1) }.performClick()
            compose.waitForText("互相关注")
            assertTrue("\"eachOther\":true" in call(carol, "GET", "focus/me?pageIndex=0"))
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            // The first clickable node with this text switches to the follows list, where Bob is
            // shown and Carol is not.
            compose.onAllNodes(hasText("关注") and hasClickAction())[0].performClick()
            until { runCatching { compose.onNodeWithText("Bob").assertIsDisplayed() }.isSuccess }
            compose.onNodeWithText("Carol").assertIsNotDisplayed()
        }
    }

    @Test
    fun visitorLogListsWhoVisitedMe() {
        val (_, bob) = user("13800000002", "Bob")
        val me = harness.signIn()
        // Bob reading this user's profile through the API records the visit that the visitor list
        // then shows.
        call(bob, "GET", "user/$me")
        harness.launch("main/{startDestination}", "profile").use {
            compose.waitForText("我的钱包")
            click("访客")
            compose.waitForText("Bob")
        }
    }

    @Test
    fun myDetailLeadsToTheIntroductionWhereTheSelfIntroductionIsEdited() {
        harness.signIn()
        harness.launch("main/{startDestination}", "profile").use {
            until { compose.onAllNodesWithText("A").fetchSemanticsNodes().isNotEmpty() } // the nickname, once the user is loaded
            click("A")
            compose.waitForText("编辑个人资料")
            click("编辑个人资料")
            compose.waitForText("自我介绍")
            click("自我介绍")
            compose.waitForText("提交")
            compose.onNode(hasSetTextAction()).performTextInput("I like running")
            click("提交")
            compose.waitForText("背景照片") // back on the introduction: the submit has been answered
            // The stored introduction is read back with the signed-in account's token.
            assertTrue("\"selfIntroduction\":\"I like running\"" in call(token("13800000001", "secret1"), "GET", "user"))
            click("职业", scroll = true) // the picker sheet still opens on the introduction shown again
            until { runCatching { compose.onNodeWithText("确定").assertIsDisplayed() }.isSuccess }
        }
    }

    @Test
    fun aGalleryPhotoIsPickedUploadedAndSavedToTheProfile() {
        harness.signIn()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Both permissions are granted, so the check passes whichever one the SDK level asks for.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val photo = java.io.File(app.cacheDir, "me.png").apply {
            // An 8×8 PNG in the cache directory is the photo the picker hands back.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, outputStream())
        }
        harness.launch("introduction").use { scenario ->
            click("背景照片")
            compose.waitForText("添加背景照片")
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            // Before any photo is added, the add tile is the only clickable inside the scrollable
            // area.
            compose.onNode(hasClickAction() and hasAnyAncestor(hasScrollAction())).performClick()
            scenario.onActivity {
                val picker = shadowOf(it).nextStartedActivityForResult
                // The shadow starts no real picker, so its result is delivered by hand with the
                // file Uri.
                shadowOf(it).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
            }
            // A second clickable appears in the scroll area once the picked photo is shown.
            until { compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollAction())).fetchSemanticsNodes().size == 2 }
            click("保存")
            // After the save, photoImages must hold an image URL under the backend host.
            until { "\"photoImages\":\"${harness.backend.host}/img/" in call(token("13800000001", "secret1"), "GET", "user") }
        }
    }
}
