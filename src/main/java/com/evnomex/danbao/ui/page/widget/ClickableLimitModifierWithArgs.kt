/*
 * Supplies the throttled clickable for callbacks that take a name and an index.
 * applyClickableLimit remembers a timestamp state and wraps it, with the interval, callback and
 * arguments, in a ClickableLimitActionWithArgs. That class's throttling check reads and writes the
 * state through this companion's getLastClickTime and setLastClickTime.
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

class ClickableLimitModifierWithArgs(
    private val source: MutableInteractionSource,
    private val indication: Indication,
    private val intervalMillis: Long,
    private val onClick: (String, Int) -> Unit,
    private val name: String,
    private val index: Int,
) {
    @Composable
    fun Modifier.applyClickableLimit(): Modifier {
        // Starts at 0L, so the first click passes as soon as elapsedRealtime exceeds
        // intervalMillis; for example, 600000 ms after boot minus 0 beats a 500 ms interval.
        val lastClickTimeState = remember { mutableStateOf(0L) }
        return clickable(
            interactionSource = source,
            indication = indication,
            onClick =
                ClickableLimitActionWithArgs(
                    intervalMillis = intervalMillis,
                    lastClickTimeState = lastClickTimeState,
                    onClick = onClick,
                    name = name,
                    index = index,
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
         * Destructuring: component1 is the value and component2 is the setter.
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
