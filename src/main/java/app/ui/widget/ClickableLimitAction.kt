package app.ui.widget

import android.os.SystemClock
import androidx.compose.runtime.MutableState

// Runs the item's click action only when more than [duration] ms have passed since the last accepted click.
internal class ClickableLimitAction(
    val duration: Long,
    private val lastClickTime: MutableState<Long>,
    private val fansItem: FansItem
) : () -> Unit {
    override fun invoke() {
        val now = SystemClock.elapsedRealtime()
        // The check is strict: with duration 300 after an accepted click at 1000, a click at 1300
        // is dropped and 1301 runs.
        if (now - lastClickTime.value > duration) {
            lastClickTime.value = now
            fansItem.onClick.invoke()
        }
    }
}
