/*
 * Builds click modifiers that ignore repeat taps within intervalMs while keeping the current
 * ripple indication. Each instance gets either a coroutine scope, used by the composed
 * ClickableLimitModifier path, or a SignUpViewModel, used by clickableLimit and invoke, which
 * sends UpdateAction.Cancel on an accepted click.
 */
package app.ui.page

import android.os.SystemClock
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.evnomex.danbao.viewmodel.SignUpViewModel
import com.evnomex.danbao.viewmodel.UpdateAction
import kotlinx.coroutines.CoroutineScope

/**
 * 带时间限制的点击效果工厂类
 */
class ClickableLimitFactory private constructor(
    private val intervalMs: Long
) : @Composable (Modifier) -> Modifier {
    /**
     * Only the field matching the constructor used is set; reading the other throws
     * UninitializedPropertyAccessException, so scope instances must use clickableLimitModifier and
     * view model instances clickableLimit.
     */
    private lateinit var scope: CoroutineScope
    private lateinit var viewModel: SignUpViewModel

    constructor(intervalMs: Long, scope: CoroutineScope) : this(intervalMs) {
        this.scope = scope
    }

    constructor(minIntervalMillis: Long, viewModel: SignUpViewModel) : this(minIntervalMillis) {
        this.viewModel = viewModel
    }

    /**
     * 带点击时间限制的Modifier（带点击效果）
     */
    fun Modifier.clickableLimitModifier(): Modifier {
        return composed {
            // 获取当前LocalIndication
            val indication = LocalIndication.current
            // The interaction source is remembered so press and ripple state survive recomposition
            // of the modified element.
            val interactionSource = remember { MutableInteractionSource() }
            
            with(ClickableLimitModifier(interactionSource, indication, intervalMs, scope)) {
                composed { clickableWithLimit() }
            }
        }
    }

    @Composable
    override fun invoke(modifier: Modifier): Modifier = modifier.clickableLimit()

    @Composable
    fun Modifier.clickableLimit(): Modifier {
        val indication = LocalIndication.current
        val interactionSource = remember { MutableInteractionSource() }
        return composed {
            // The last accepted time is kept per element, starting at 0, so the first click passes
            // once elapsedRealtime exceeds intervalMs.
            val lastClickTime = remember { mutableStateOf(0L) }
            clickable(interactionSource = interactionSource, indication = indication) {
                // Clicks arriving within minIntervalMillis of the last accepted one are ignored
                val now = SystemClock.elapsedRealtime()
                // With intervalMs 300 and a last accepted click at 10000 ms, a click at 10250 is
                // dropped (250 is not above 300) and one at 10301 is accepted.
                if (now - lastClickTime.getLastClickTime() > intervalMs) {
                    lastClickTime.setLastClickTime(now)
                    viewModel.onAction(UpdateAction.Cancel)
                }
            }
        }
    }

    private inline fun MutableState<Long>.getLastClickTime(): Long = value
    private inline fun MutableState<Long>.setLastClickTime(value: Long) { this.value = value }
}
