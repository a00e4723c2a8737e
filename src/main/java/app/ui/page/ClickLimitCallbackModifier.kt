/*
 * Builds a clickable modifier that forwards the given source and indication unchanged and wraps
 * onClick in a ClickLimitCallbackAction throttled by limitMs. The companion's get/set pair is how
 * ClickLimitCallbackAction reads and writes the last accepted click time.
 */
package app.ui.page

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickLimitCallbackModifier(
    val source: MutableInteractionSource,
    val indication: Indication,
    val limitMs: Long,
    val onClick: () -> Unit
) {

    @Composable
    fun Modifier.composeClickable(): Modifier {
        // Remembered so the last click time survives recomposition even though a new
        // ClickLimitCallbackAction is built each time. Starting at 0 lets the first click through
        // once uptime exceeds limitMs.
        val lastClick = remember { mutableStateOf(0L) }
        return clickable(
            interactionSource = source,
            indication = indication,
            onClick = ClickLimitCallbackAction(
                limitMs = limitMs,
                lastClick = lastClick,
                onClick = onClick
            )
        )
    }

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.composeClickable()
    }

    companion object {
        private fun readClickTime(lastClick: MutableState<Long>): Long {
            return lastClick.value
        }

        fun getLastClickTime(lastClick: MutableState<Long>): Long {
            return readClickTime(lastClick)
        }

        private fun writeClickTime(lastClick: MutableState<Long>, timeMs: Long) {
            lastClick.value = timeMs
        }

        fun setLastClickTime(lastClick: MutableState<Long>, timeMs: Long) {
            writeClickTime(lastClick, timeMs)
        }
    }
}
