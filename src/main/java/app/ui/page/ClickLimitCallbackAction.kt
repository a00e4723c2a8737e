/*
 * Serves as a clickable onClick callback that runs onClick only when more than limitMs has passed
 * since the last accepted click, keeping that time in the shared lastClick state.
 */
package app.ui.page

import android.os.SystemClock
import androidx.compose.runtime.MutableState

class ClickLimitCallbackAction(
    val limitMs: Long,
    val lastClick: MutableState<Long>,
    val onClick: () -> Unit
) : () -> Unit {

    fun clickIfAllowed() {
        // A monotonic clock, so changing the wall clock cannot shift the throttle window.
        val now = SystemClock.elapsedRealtime()
        val previous = ClickLimitCallbackModifier.getLastClickTime(lastClick)
        // Ignore clicks that arrive within limitMs of the last accepted one
        if (now - previous > limitMs) {
            ClickLimitCallbackModifier.setLastClickTime(lastClick, now)
            onClick()
        }
    }

    override fun invoke() {
        clickIfAllowed()
    }
}
