package app.ui.page

import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Wraps onClick so that any click arriving within limit milliseconds of the last accepted click is
 * dropped.
 */
class ClickableLimitModifier(
    private val source: MutableInteractionSource,
    private val indication: Indication,
    private val limit: Long,
    private val onClick: () -> Unit
) {
    @Composable
    fun applyClickLimit(composed: Modifier): Modifier {
        // The remember call keeps the last accepted time across recompositions. It starts at 0, so
        // the first click passes once elapsedRealtime exceeds limit.
        val lastClickTime = remember { mutableStateOf(0L) }

        return composed.clickable(
            interactionSource = source,
            indication = indication,
            onClick = {
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime.readTime() > limit) {
                    // Only accepted clicks move the timestamp, so dropped clicks never extend the
                    // blocking window.
                    lastClickTime.writeTime(now)    // 使用扩展方法
                    onClick()
                }
            }
        )
    }
}

// 自定义扩展函数

// 读取时间
private fun MutableState<Long>.readTime(): Long = value

// 写入时间
private fun MutableState<Long>.writeTime(time: Long) {
    value = time
}
