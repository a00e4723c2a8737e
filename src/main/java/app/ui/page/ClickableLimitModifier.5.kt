package app.ui.page

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * 带时间限制的点击效果工具类
 */
class ClickableLimitModifier(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication,
    private val clickIntervalMs: Long,
    private val coroutineScope: CoroutineScope
) {
    /**
     * 带点击时间限制的Modifier（带点击效果）
     */
    @Composable
    fun Modifier.clickableWithLimit(): Modifier {
        // 使用可变状态来存储上次点击时间，确保持久性
        val lastClickTimeState = remember { mutableStateOf(0L) }

        // The last-click time is remembered here because a new OpenBeianQueryAction is created on
        // every click. The throttle works only because this state outlives each action. It starts
        // at 0L, so the first click passes whenever elapsedRealtime already exceeds the interval.
        return this.clickable(
            interactionSource = interactionSource,
            indication = indication, // 使用传入的Indication
            onClick = {
                // 备案查询跳转
                val openBeianQueryAction = OpenBeianQueryAction(
                    clickIntervalMs = clickIntervalMs,
                    lastClickTimeState = lastClickTimeState,
                    coroutineScope = coroutineScope
                )
                openBeianQueryAction.onBeianClick()
            }
        )
    }
}
