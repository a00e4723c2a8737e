package com.evnomex.danbao

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val harness = AppHarness()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun firstStartShowsTheSplashWithItsPrivacyDialog() {
        harness.launch().use { compose.waitForText("同意") }
    }

    @Test
    fun startsOnTheRouteItIsGiven() {
        harness.launch("login").use { compose.waitForText("请输入手机号") }
    }
}
