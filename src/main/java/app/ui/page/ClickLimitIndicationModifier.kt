/*
 * Pairs with ClickLimitViewModelAction. composeClickable remembers a last-click time and builds a
 * new action around it on each composition, and the action reads and writes that time through this
 * companion's get/set functions. invoke(modifier) is the entry point that
 * ClickLimitActionComposable calls.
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
import com.evnomex.danbao.viewmodel.ProfileViewModel

/**
 * Adds a click handler that dispatches ProfileAction.CloseDialog at most once per limitMs. Source
 * and indication go to clickable unchanged.
 */
class ClickLimitIndicationModifier(
    val source: MutableInteractionSource,
    val indication: Indication,
    val limitMs: Long,
    val model: ProfileViewModel
) {

    @Composable
    fun Modifier.composeClickable(): Modifier {
        // This state keeps the throttle window across recompositions. The initial 0 lets the first
        // click pass as long as uptime is above limitMs.
        val lastClick = remember { mutableStateOf(0L) }
        return clickable(
            interactionSource = source,
            indication = indication,
            onClick = ClickLimitViewModelAction(
                limitMs = limitMs,
                lastClick = lastClick,
                model = model
            )
        )
    }

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.composeClickable()
    }

    companion object {
        private fun readClickTime(lastClick: MutableState<Long>): Long {
            return lastClick.value
        }

        /**
         * Public wrappers around the private read and write helpers. ClickLimitViewModelAction
         * reaches the stored time only through these.
         */
        fun getLastClickTime(lastClick: MutableState<Long>): Long {
            return readClickTime(lastClick)
        }

        private fun writeClickTime(lastClick: MutableState<Long>, timeMs: Long) {
            lastClick.value = timeMs
        }

        fun setLastClickTime(lastClick: MutableState<Long>, timeMs: Long) {
            writeClickTime(lastClick, timeMs)
        }
    }
}
