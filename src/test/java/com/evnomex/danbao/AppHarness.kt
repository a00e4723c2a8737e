package com.evnomex.danbao

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.extension.saveUserInfo
import app.network.ApiFactory
import app.utils.DataStoreUtils
import backend.BackendStub
import com.evnomex.danbao.module.AppModule
import com.evnomex.danbao.repo.http.ApiResult
import com.evnomex.danbao.repo.model.request.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The app started the way Android starts it (DanBaoApplication, then the launcher MainActivity with the
 * extras targetRoute and arg) against the backend stand-in, which the setting danbao.base.url points at.
 */
class AppHarness : ExternalResource() {
    lateinit var backend: BackendStub

    override fun before() {
        backend = BackendStub.start()
        System.setProperty("danbao.base.url", backend.baseUrl)
    }

    override fun after() {
        backend.stop()
        System.clearProperty("danbao.base.url")
        com.umeng.socialize.ShareAction.finishShares = false
    }

    /** Privacy consent stored and a registered user logged in, stored as the login screen stores it; returns the user id. */
    fun signIn(phone: String = "13800000001", pwd: String = "secret1", nickname: String = "A"): Int = runBlocking {
        val id = backend.seedUser(phone, pwd, nickname)
        val api = ApiFactory.apiService(AppModule.provideMoshi())
        DataStoreUtils.putBooleanSync("is_allow_privacy", true)
        val login = (api.login(LoginRequest(phone, pwd, 0)) as ApiResult.Success).value.data!!
        DataStoreUtils.putStringSync("header_token", login.token)
        DataStoreUtils.saveUserInfo(AppModule.provideMoshi(), (api.getUserInfo() as ApiResult.Success).value.data!!)
        id
    }

    fun launch(route: String? = null, arg: String? = null): ActivityScenario<MainActivity> =
        ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).apply {
            route?.let { putExtra("targetRoute", it) }
            arg?.let { putExtra("arg", it) }
        })
}

/** Every text on the screen, its dialogs included. */
fun ComposeTestRule.screenText(): List<String> {
    fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)) + node.children.flatMap(::texts)
    return onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes(atLeastOneRootRequired = false).flatMap(::texts)
}

/** Lets time pass on the main looper (delays, click limits, network answers) until the text shows. */
fun ComposeTestRule.waitForText(text: String, seconds: Long = 10) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (screenText().none { text in it }) {
        check(System.currentTimeMillis() < end) { "\"$text\" not on the screen: ${screenText()}" }
        ShadowSystemClock.advanceBy(Duration.ofMillis(100))
        ShadowLooper.idleMainLooper()
        waitForIdle()
        Thread.sleep(20)
    }
}
