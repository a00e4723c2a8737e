package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Implements a composable function type, so it can only be applied inside a composition, where
 * remember is available.
 */
class ClickableLimitModifier(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication,
    private val limit: Long,
    private val action: () -> Any,
    private val count: MutableIntState,
    private val lastClick: MutableState<Long>
) : @Composable Modifier.() -> Modifier {

    @Composable
    override fun Modifier.invoke(): Modifier {
        // Remembered timestamp that the click handler uses to throttle repeated clicks
        val state = remember { mutableStateOf(0L) }
        // Rebuilt on every recomposition; the remembered state and the caller-owned count and
        // lastClick carry values across recompositions.
        val action = ClickLimitIntAction(limit, state, action, count, lastClick)
        return clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = action
        )
    }
}
