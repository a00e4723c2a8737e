package app.ui.page

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evnomex.danbao.viewmodel.LoginViewModel

class ClickLimitModifier(
    private val source: MutableInteractionSource,
    private val indication: Indication,
    private val intervalMs: Long,
    private val model: LoginViewModel
) {

    /**
     * lastClickTime starts at 0, so the first tap always passes, because elapsedRealtime counts
     * from boot. The state resets whenever the element leaves composition.
     */
    @Composable
    fun applyClickableLimit(modifier: Modifier): Modifier {
        // 记录上次点击时间
        val lastClickTime = remember { mutableStateOf(0L) }
        return modifier.clickable(
            interactionSource = source,
            indication = indication,
            onClick = ClickLimitAction(intervalMs, lastClickTime, model),
            enabled = true
        )
    }

}
