package app.ui.page

import android.os.SystemClock
import androidx.compose.runtime.MutableState

/** Runs [onClick] only if more than [interval] ms have passed since the last accepted click. */
class ThrottledClickCallback(
    private val interval: Long,
    private val state: MutableState<Long>,
    private val onClick: () -> Unit
) : () -> Unit {
    fun tryInvoke() {
        val now = SystemClock.elapsedRealtime()
        val last = ThrottledClickModifier.getLastClickTime(state)
        // Strict check on monotonic uptime. With interval 500 and last 1000, a click at 1500 is
        // dropped and one at 1501 runs.
        if (now - last > interval) {
            ThrottledClickModifier.setLastClickTime(state, now)
            onClick()
        }
    }

    override fun invoke() {
        tryInvoke()
    }
}
