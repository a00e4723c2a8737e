/*
 * Makes a modifier clickable so that taps call viewState.onDismissRequest, with repeat taps inside
 * intervalMillis swallowed by PageClickLimitedAction. A remembered timestamp starting at 0 is
 * shared with that action, which reads and writes it through the companion accessors. The
 * composable must be invoked during composition.
 */
package com.evnomex.danbao.ui.page.widget

import app.ui.widget.ImagePreviewPageViewState
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * This works like ApplyClickLimit, but the action is always viewState.onDismissRequest, with no
 * index.
 */
class PageClickLimitModifier(private val interactionSource: MutableInteractionSource, private val indication: Indication, private val intervalMillis: Long, private val viewState: ImagePreviewPageViewState) :
    @Composable
    (Modifier) -> Modifier {

    @Composable
    private fun applyClickLimit(modifier: Modifier): Modifier {
        // Kept across recompositions; fresh state would start at 0 again and let an immediate
        // second tap through.
        val lastClickTime = remember {
            mutableStateOf(0L)
        }

        return modifier.clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = PageClickLimitedAction(intervalMillis, lastClickTime, viewState),
                role = null,
                onClickLabel = null
        )
    }

    @Composable
    override fun invoke(p1: Modifier): Modifier {
        return applyClickLimit(p1)
    }


    /**
     * These read and write the timestamp's value; PageClickLimitedAction imports this pair rather
     * than ApplyClickLimit's identical one.
     */
    companion object {
        internal fun MutableState<Long>.getLastClickTime(): Long {
            return value
        }

        internal fun MutableState<Long>.setLastClickTime(time: Long) {
            value = time
        }
    }
}
