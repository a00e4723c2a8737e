package app.ui.page

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.CoroutineScope

/**
 * 带时间限制的点击效果工厂类
 */
class ClickableLimitFactory(
    private val intervalMs: Long,
    private val scope: CoroutineScope
) {
    /**
     * 带点击时间限制的Modifier（带点击效果）
     */
    fun Modifier.clickableLimitModifier(): Modifier {
        // composed is needed because remember and LocalIndication.current only work during
        // composition. It also gives each modified element its own remembered state.
        return composed {
            // 获取当前LocalIndication
            val indication = LocalIndication.current
            // Remembered so the same source, and with it the press indication state, survives
            // recomposition.
            val interactionSource = remember { MutableInteractionSource() }
            
            with(ClickableLimitModifier(interactionSource, indication, intervalMs, scope)) {
                // The inner composed is required because clickableWithLimit is @Composable and
                // calls remember.
                composed { clickableWithLimit() }
            }
        }
    }
}
