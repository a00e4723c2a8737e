/*
 * Produces a throttled clickable modifier for one DynamicItemData from fields that are all set in
 * the constructor. applyClickableLimit remembers a per-element last-click timestamp starting at
 * 0L, then wraps the callback, item and interval in a ClickableLimitAction used as clickable's
 * onClick. The companion gives getter and setter access to such a timestamp state by destructuring
 * it.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evnomex.danbao.repo.model.response.DynamicItemData

class ClickableLimitModifierAlt(
    private val source: MutableInteractionSource,
    private val indication: Indication,
    private val intervalMillis: Long,
    private val onClick: (DynamicItemData) -> Unit,
    private val item: DynamicItemData,
) {
    @Composable
    fun Modifier.applyClickableLimit(): Modifier {
        // Remembered, so the stored time outlives recomposition and each call site gets its own.
        val lastClickTimeState = remember { mutableStateOf(0L) }
        return clickable(
            interactionSource = source,
            indication = indication,
            onClick =
                ClickableLimitAction(
                    intervalMillis = intervalMillis,
                    lastClickTimeState = lastClickTimeState,
                    onClick = onClick,
                    item = item,
                ),
        )
    }

    companion object {
        fun getLastClickTime(state: MutableState<Long>): Long = readTimeValue(state)

        fun setLastClickTime(
            state: MutableState<Long>,
            value: Long,
        ) {
            writeTimeValue(state, value)
        }

        /**
         * component1 reads the state value, and component2 returns the setter that writeTimeValue
         * invokes with the new time.
         */
        private fun readTimeValue(state: MutableState<Long>): Long = state.component1()

        private fun writeTimeValue(
            state: MutableState<Long>,
            value: Long,
        ) {
            state.component2()(value)
        }
    }
}
