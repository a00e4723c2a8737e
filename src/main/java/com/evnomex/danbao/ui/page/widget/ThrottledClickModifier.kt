package com.evnomex.danbao.ui.page.widget

import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * 限制频繁点击
 */
class ThrottledClickModifier internal constructor(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication,
    private val intervalMillis: Long,
    private val onClick: () -> Unit
) {

    /**
     * Each element keeps its own last-click time; clicks within intervalMillis of the last
     * accepted one are ignored.
     */
    @Composable
    fun buildModifier(composedModifier: Modifier): Modifier {
        val state = remember { mutableStateOf(0L) }
        return composedModifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = {
                val now = SystemClock.elapsedRealtime()
                if (now - state.value > intervalMillis) {
                    // Updated only on accepted clicks, so ignored taps do not extend the wait.
                    state.value = now
                    onClick()
                }
            }
        )
    }
}
