package com.evnomex.danbao.ui.page

import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import com.evnomex.danbao.repo.model.response.UserInfo
import com.evnomex.danbao.utils.FlowBus
import event.UiEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Opens one user's personal detail route on click and drops repeated taps.
 */
class ClickableLimitModifier(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication,
    private val limitMs: Long,
    private val scope: CoroutineScope,
    private val userInfo: UserInfo
) {
    @Composable
    fun Modifier.clickableLimit(): Modifier {
        // Remembered at this call site, so it survives recomposition. Starting at 0 lets the first
        // click through.
        val lastClickTime = remember { mutableStateOf(0L) }
        return this.clickable(
            interactionSource = interactionSource,
            indication = indication
        ) {
            // Clicks within limitMs of the last accepted one are ignored.
            val currentClickTime = SystemClock.elapsedRealtime()
            // Strict comparison: with limitMs 500 and the last accepted click at 1000, a click at
            // 1500 is dropped and one at 1501 passes.
            if (currentClickTime - lastClickTime.value > limitMs) {
                // Only accepted clicks update the time, so ignored taps don't extend the wait.
                lastClickTime.value = currentClickTime
                val bundle = bundleOf("userId" to userInfo.userid.toString())
                FlowBus.postAnnotated(
                    scope,
                    UiEvent.OpenRouteEvent("personal_detail/{userId}", bundle)
                )
            }
        }
    }
}
