/*
 * Builds a click modifier that throttles taps and posts a navigation event for one user. On each
 * accepted tap it sends a FlowBus event to open the personal detail route for userInfo, launched
 * through the given scope. The shared interaction source and indication drive the visual press
 * feedback.
 */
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
import app.state.UiEvent
import kotlinx.coroutines.CoroutineScope

class ClickableLimitModifierGrid(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication,
    private val limitMs: Long,
    private val scope: CoroutineScope,
    private val userInfo: UserInfo
) {
    @Composable
    fun Modifier.clickableLimit(): Modifier {
        // Remembered, so the last accepted time survives recomposition. It starts at 0, so the
        // first tap passes whenever elapsedRealtime exceeds limitMs.
        val lastClickTime = remember { mutableStateOf(0L) }
        return this.clickable(
            interactionSource = interactionSource,
            indication = indication
        ) {
            // Clicks within limitMs of the last accepted one are ignored.
            val currentClickTime = SystemClock.elapsedRealtime()
            // The test is strict. With limitMs 500 and a tap accepted at 1000, a tap at 1500 is
            // dropped and one at 1501 is accepted.
            if (currentClickTime - lastClickTime.value > limitMs) {
                lastClickTime.value = currentClickTime
                // The id travels as a string under the key userId, beside a route pattern holding
                // the same placeholder.
                val bundle = bundleOf("userId" to userInfo.userid.toString())
                FlowBus.postAnnotated(
                    scope,
                    UiEvent.OpenRouteEvent("personal_detail/{userId}", bundle)
                )
            }
        }
    }
}
