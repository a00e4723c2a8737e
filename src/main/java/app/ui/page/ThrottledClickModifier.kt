/*
 * Builds a clickable modifier that ignores repeat clicks arriving within a set interval.
 * clickableLimit remembers a last-click timestamp and wraps onClick in a ThrottledClickCallback,
 * which reads and writes that timestamp through the companion's accessors.
 */
package app.ui.page

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ThrottledClickModifier(
    private val source: MutableInteractionSource,
    private val indication: Indication,
    private val interval: Long,
    private val onClick: () -> Unit
) {
    companion object {
        /**
         * These accessors only read and write the value of the MutableState passed in.
         */
        fun getLastClickTime(lastClickTime: MutableState<Long>): Long =
            loadLastClickTime(lastClickTime)

        fun setLastClickTime(lastClickTime: MutableState<Long>, time: Long) =
            storeLastClickTime(lastClickTime, time)

        private fun loadLastClickTime(lastClickTime: MutableState<Long>): Long = lastClickTime.value
        private fun storeLastClickTime(lastClickTime: MutableState<Long>, time: Long) {
            lastClickTime.value = time
        }
    }

    @Composable
    fun Modifier.clickableLimit(): Modifier {
        // The timestamp survives recomposition and starts at 0. With interval 500, a click at 1000
        // ms is accepted (1000 − 0 > 500), and a click at 1300 ms is dropped (300 ≤ 500).
        val lastClickTime = remember { mutableStateOf(0L) }
        return this.clickable(
            interactionSource = source,
            indication = indication,
            onClick = ThrottledClickCallback(interval, lastClickTime, onClick)
        )
    }
}
