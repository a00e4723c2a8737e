/*
 * Makes a modifier clickable with a throttled tap handler. A remembered timestamp starting at 0 is
 * passed to a ClickLimitedAction along with the caller's interaction source, indication, interval,
 * callback and index, and that action decides on each tap whether onClick runs. It must be invoked
 * during composition, since both remember and clickable depend on it.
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

class ApplyClickLimit(private val interactionSource: MutableInteractionSource, private val indication: Indication, private val intervalMillis: Long, private val onClick: (index: Int) -> Unit, private val index: Int) :
    @Composable
    (Modifier) -> Modifier {

    @Composable
    private fun applyClickLimit(modifier: Modifier): Modifier {
        // Remembered so the last accepted time survives recomposition; recreated state would reset
        // to 0 and let the next tap through at once.
        val lastClickTime = remember {
            mutableStateOf(0L)
        }

        return modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = ClickLimitedAction(intervalMillis, lastClickTime, onClick, index),
            role = null,
            onClickLabel = null
        )
    }

    @Composable
    override fun invoke(p1: Modifier): Modifier {
        return applyClickLimit(p1)
    }

    companion object {
        internal fun MutableState<Long>.getLastClickTime(): Long {
            return value
        }

        internal fun MutableState<Long>.setLastClickTime(time: Long) {
            value = time
        }
    }

}
