/*
 * Wraps an onClick callback in a Compose clickable that ignores taps coming within interval
 * milliseconds of the last accepted one. throttledClickable remembers a timestamp for each call
 * site. ThrottledTapAction compares SystemClock.elapsedRealtime against that timestamp through the
 * companion accessors and updates it only when a tap goes through.
 */
package app.ui.widget

import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ThrottledTapModifier(
    private val source: MutableInteractionSource,
    private val indication: Indication,
    private val interval: Long,
    private val onClick: () -> Unit
) {
    companion object {
        @JvmStatic
        fun readLastClickTime(target: MutableState<Long>): Long = getLastClickTime(target)

        @JvmStatic
        fun writeLastClickTime(target: MutableState<Long>, value: Long) = setLastClickTime(target, value)

        private fun getLastClickTime(target: MutableState<Long>): Long = target.value
        private fun setLastClickTime(target: MutableState<Long>, value: Long) { target.value = value }
    }

    @Composable
    fun throttledClickable(modifier: Modifier): Modifier {
        // remember has no keys, so the timestamp persists across recompositions even though each
        // one builds a fresh ThrottledTapAction.
        val lastClickTime = remember { mutableStateOf(0L) }
        return modifier.clickable(
            interactionSource = source,
            indication = indication,
            onClick = ThrottledTapAction(interval, lastClickTime, onClick)
        )
    }
}

private class ThrottledTapAction(
    private val interval: Long,
    private val lastClickTime: MutableState<Long>,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() = performThrottledTap()

    private fun performThrottledTap() {
        val now = SystemClock.elapsedRealtime()
        // With interval 300 and the last tap at 5000, a tap at 5300 fails the strict check. A tap
        // at 5301 runs onClick and becomes the new baseline.
        if (now - ThrottledTapModifier.readLastClickTime(lastClickTime) > interval) {
            ThrottledTapModifier.writeLastClickTime(lastClickTime, now)
            onClick()
        }
    }
}
