/*
 * Wraps the Compose clickable modifier so that a click reaches the callback only when more than
 * the given interval has passed since the last accepted click. The time of that click is kept in
 * remembered state, so it survives recomposition.
 */
package app.extension

import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ClickableLimitComposable(
    private val source: MutableInteractionSource,
    private val indication: Indication?,
    private val interval: Long,
    private val onClick: () -> Unit,
) {
    @Composable
    fun Modifier.createClickableLimit(): Modifier {
        // This starts at 0, so the first click passes as long as the time since boot exceeds the
        // interval.
        val lastClickTime = remember { mutableStateOf(0L) }
        return clickable(
            interactionSource = source,
            indication = indication,
            onClick = {
                // Clicks arriving within the interval of the last accepted one are ignored.
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime.readStateLong() > interval) {
                    // For example, with an interval of 300, if the last click was accepted at
                    // 1000, a click at 1200 gives 200 and is dropped, and one at 1301 is accepted.
                    // The check is strict, so a click exactly 300 later is dropped. The time is
                    // stored before onClick runs.
                    lastClickTime.writeStateLong(now)
                    onClick()
                }
            }
        )
    }

    private companion object {
        /**
         * These helpers only get and set the state's value.
         */
        fun MutableState<Long>.readStateLong(): Long {
            return value
        }

        fun MutableState<Long>.writeStateLong(time: Long) {
            value = time
        }
    }
}
