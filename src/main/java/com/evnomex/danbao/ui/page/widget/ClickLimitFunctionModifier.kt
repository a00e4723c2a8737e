/*
 * Builds a clickable Modifier whose onClick is a ClickLimitFunctionAction, so taps reach the
 * callback with valueState but are throttled by delayMillis. The caller supplies the interaction
 * source and indication, which drive press feedback. Throttling only gates the callback, so the
 * feedback still shows on dropped taps.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickLimitFunctionModifier(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication,
    private val delayMillis: Long,
    private val onClick: (MutableState<*>) -> Unit,
    private val valueState: MutableState<*>
) {
    @Composable
    fun createModifier(modifier: Modifier): Modifier {
        // Remembered at this call site, so the last accepted time survives recomposition. Starting
        // at 0 lets the first click through.
        val lastClickTime = remember { mutableStateOf(0L) }

        return modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = ClickLimitFunctionAction(
                delayMillis = delayMillis,
                lastClickTime = lastClickTime,
                onClick = onClick,
                valueState = valueState
            )
        )
    }
}
