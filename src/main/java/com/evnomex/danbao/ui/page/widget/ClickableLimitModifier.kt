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

/**
 * Wraps clickable so that onClick(item) fires at most once per intervalMillis. The time of the
 * last accepted click is kept in composition state.
 */
class ClickableLimitModifier(
    private val source: MutableInteractionSource,
    private val indication: Indication,
    private val intervalMillis: Long,
    private val onClick: (DynamicItemData) -> Unit,
    private val item: DynamicItemData,
) {
    @Composable
    fun Modifier.applyClickableLimit(): Modifier {
        // Remembered, so the throttle survives recomposition. Starting at 0L lets the first click
        // through once device uptime exceeds intervalMillis.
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

        private fun readTimeValue(state: MutableState<Long>): Long = state.component1()

        private fun writeTimeValue(
            state: MutableState<Long>,
            value: Long,
        ) {
            // component2 of a MutableState is its setter, so this is the same as state.value =
            // value.
            state.component2()(value)
        }
    }
}
