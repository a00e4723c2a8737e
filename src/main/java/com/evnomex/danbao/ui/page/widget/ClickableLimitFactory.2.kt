package com.evnomex.danbao.ui.page.widget

import android.os.SystemClock
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

internal class ClickableLimitFactory(
    private val limit: Long,
    private val onClick: () -> Unit
) : @Composable Modifier.() -> Modifier {

    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        val indication = LocalIndication.current
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.composed {
            // Kept per modified element and starts at 0, so the first click passes once device
            // uptime exceeds `limit`. It resets if the element leaves composition.
            var lastClickTime by remember { mutableStateOf(0L) }
            // Ignores clicks that arrive within `limit` milliseconds of the last accepted one
            clickable(
                interactionSource = interactionSource,
                indication = indication
            ) {
                val currentClickTime = SystemClock.elapsedRealtime()
                // The comparison is strict. With a limit of 500, a click 500 ms after the last
                // accepted one is dropped and one at 501 ms passes.
                if (currentClickTime - lastClickTime > limit) {
                    lastClickTime = currentClickTime
                    onClick()
                }
            }
        }
    }
}
