/*
 * Makes a Compose clickable that drops clicks arriving too soon after the last accepted one.
 * throttledClickable remembers a timestamp state for each call site. It hands that state, the
 * interval and the callback to ThrottledClickAction, which becomes the clickable's onClick. The
 * action reads and writes the timestamp through the companion accessors, so it survives
 * recomposition even though each recomposition builds a new action.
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

class ThrottledClickModifier(
    private val source: MutableInteractionSource,
    private val indication: Indication,
    private val interval: Long,
    private val onClick: () -> Unit
) {
    companion object {
        @JvmStatic
        fun readLastClickTime(target: MutableState<Long>): Long {
            return getLastClickTime(target)
        }

        @JvmStatic
        fun writeLastClickTime(target: MutableState<Long>, value: Long) {
            setLastClickTime(target, value)
        }

        private fun getLastClickTime(target: MutableState<Long>): Long {
            return target.value
        }

        private fun setLastClickTime(target: MutableState<Long>, value: Long) {
            target.value = value
        }
    }

    @Composable
    fun throttledClickable(
        modifier: Modifier
    ): Modifier {
        // Starts at 0, so the first click passes, because elapsedRealtime counts from boot and is
        // normally well past the interval.
        val lastClickTime = remember { mutableStateOf(0L) }
        return modifier.clickable(
            interactionSource = source,
            indication = indication,
            onClick = ThrottledClickAction(interval, lastClickTime, onClick) // 单独创建闭包对象
        )
    }
}

private class ThrottledClickAction(
    private val interval: Long,
    private val lastClickTime: MutableState<Long>,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() = performThrottledClick()

    private fun performThrottledClick() {
        val now = SystemClock.elapsedRealtime()
        // The check is strictly greater, in milliseconds. With interval 500 and the last accepted
        // click at 1000, a click at 1500 is ignored and one at 1501 passes. Ignored clicks leave
        // the timestamp unchanged.
        if (now - ThrottledClickModifier.readLastClickTime(lastClickTime) > interval) {
            ThrottledClickModifier.writeLastClickTime(lastClickTime, now)
            onClick()
        }
    }
}
