package com.evnomex.danbao.ui.page

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * 创建给定带有点击动作的修饰符
 */
class ClickableLimitModifier(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication,
    private val limit: Long,
    private val onClick: () -> Unit
) {

    /**
     * 创建带有点击动作的修饰符
     */
    @Composable
    fun composeClickable(modifier: Modifier): Modifier {
        // Starts at 0 and is remembered per element, so the last click time survives recomposition
        // and is passed to DebouncedClickAction.
        val lastClickTime: MutableState<Long> = remember { mutableStateOf(0L) }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = DebouncedClickAction(
                limit,
                lastClickTime,
                onClick
            )
        )
    }

    /**
     * Read and write the state directly, without remember, so they can be called outside
     * composition.
     */
    companion object {
        private fun getStateValue(state: MutableState<Long>) = state.value
        private fun setStateValue(state: MutableState<Long>, value: Long) {
            state.value = value
        }
        fun getLastClickTime(state: MutableState<Long>): Long {
            return getStateValue(state)
        }
        fun setLastClickTime(state: MutableState<Long>, value: Long) {
            setStateValue(state, value)
        }
    }

}
