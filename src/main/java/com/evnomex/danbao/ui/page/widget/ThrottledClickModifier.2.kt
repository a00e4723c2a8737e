package com.evnomex.danbao.ui.page.widget

import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ThrottledClickModifier(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication,
    private val limit: Long,
    private val onClick: (index: Int) -> Unit,
    private val index: Int
) : @Composable Modifier.() -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // Remembered so the last accepted time survives recomposition. A new action object is
        // built on every recomposition, so only this state carries across.
        val lastClickTime = remember { mutableStateOf(0L) }
        val action = ThrottledClickAction(limit, lastClickTime, onClick, index)
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = action
        )
    }

    private class ThrottledClickAction(
        private val limit: Long,
        private val lastClickTime: MutableState<Long>,
        private val onClick: (index: Int) -> Unit,
        private val index: Int
    ) : () -> Unit {
        // Ignores clicks that arrive within `limit` milliseconds of the last accepted one
        fun throttleClick() {
            val currentClickTime = SystemClock.elapsedRealtime()
            // elapsedRealtime is monotonic, so wall-clock changes cannot unblock or freeze clicks.
            // A click exactly `limit` ms after the last accepted one is still ignored.
            if (currentClickTime - lastClickTime.value > limit) {
                lastClickTime.value = currentClickTime
                onClick(index)
            }
        }

        override fun invoke() {
            throttleClick()
        }
    }
}
