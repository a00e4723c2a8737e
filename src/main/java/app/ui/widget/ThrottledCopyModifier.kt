/*
 * Makes a clickable that copies text to the clipboard and shows a confirmation message, with rapid
 * repeat clicks throttled. throttledClickable remembers a timestamp state for each call site. It
 * builds a ThrottledCopyAction from that state, the interval, the skip flag, the text, the context
 * and the scope. On an accepted click the action records the time, copies the text and posts a
 * ShowMessageEvent through FlowBus on the given scope.
 */
package app.ui.widget

import android.content.Context
import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.state.UiEvent
import app.extension.copyToClipboard
import com.evnomex.danbao.utils.FlowBus
import kotlinx.coroutines.CoroutineScope

class ThrottledCopyModifier(
    private val source: MutableInteractionSource,
    private val indication: Indication,
    private val interval: Long,
    private val value: Boolean,
    private val text: String,
    private val context: Context,
    private val scope: CoroutineScope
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
        val lastClickTime = remember { mutableStateOf(0L) }
        return modifier.clickable(
            interactionSource = source,
            indication = indication,
            onClick = ThrottledCopyAction(interval, lastClickTime, value, text, context, scope)
        )
    }
}

private class ThrottledCopyAction(
    private val interval: Long,
    private val lastClickTime: MutableState<Long>,
    private val shouldSkip: Boolean,
    private val text: String,
    private val context: Context,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() = performThrottledCopy()

    private fun performThrottledCopy() {
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime is monotonic, so wall-clock changes cannot reopen or stretch the window.
        // With interval 800 and the last accepted copy at 2000, clicks up to 2800 are dropped.
        if (now - ThrottledCopyModifier.readLastClickTime(lastClickTime) > interval) {
            // The time is stored before the skip check, so a skipped click still starts a new
            // interval window.
            ThrottledCopyModifier.writeLastClickTime(lastClickTime, now)

            if (!shouldSkip) {
                text.copyToClipboard(context)
                FlowBus.post(scope, UiEvent.ShowMessageEvent("复制成功"))
            }
        }
    }
}
