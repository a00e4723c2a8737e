package app.ui.page

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickableLimitModifier(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication,
    private val limit: Long,
    private val onClick: () -> Unit
) {

    @Composable
    fun Modifier.applyClickableLimit(): Modifier {
        // Starts at 0, so the first click passes for any realistic limit. The value lives only
        // while this call stays in composition and is reset when it leaves.
        val lastClickTime = remember { mutableStateOf<Long>(0) }

        return this.clickable(
            interactionSource = interactionSource,
            indication = indication
        ) {
            // 距上次有效点击不足 limit 毫秒时忽略本次点击
            val now = System.currentTimeMillis()
            // The comparison is strict. With limit 500 and a last accepted click at 1000, a click
            // at 1500 is ignored and one at 1501 runs.
            if (now - readTimestamp(lastClickTime) > limit) {
                // Only accepted clicks move the window. Ignored taps never extend it.
                writeTimestamp(lastClickTime, now)
                onClick()
            }
        }
    }
}

private fun readTimestamp(state: MutableState<Long>): Long = state.value
private fun writeTimestamp(state: MutableState<Long>, value: Long) { state.value = value }
