package app.ui.page

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel

class ClickableLimitModifier(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication?,
    private val limit: Long,
    private val model: ForgetPasswordViewModel
) {
    @Composable
    fun clickableLimitModifier(modifier: Modifier): Modifier {
        // Remembering the timestamp keeps it across recompositions, even though a new
        // ClickLimitAction is built each time. Starting at 0 lets the first tap through, because
        // elapsedRealtime since boot is normally far above the limit.
        val lastClickTime = remember { mutableStateOf(0L) }
        
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = ClickLimitAction(limit, lastClickTime, model)
        )
    }

    /**
     * These helpers give ClickLimitAction read and write access to the timestamp state.
     */
    companion object {
        private fun readLastClick(state: MutableState<Long>) = state.value
        fun lastClickOf(state: MutableState<Long>) = readLastClick(state)

        private fun writeLastClick(state: MutableState<Long>, time: Long) {
            state.value = time
        }
        fun storeLastClick(state: MutableState<Long>, time: Long) = writeLastClick(state, time)
    }
}
