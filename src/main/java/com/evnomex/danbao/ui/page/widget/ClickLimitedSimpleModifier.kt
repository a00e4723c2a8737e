/*
 * Builds a clickable Modifier that calls onClick with the fixed text and position 0 through
 * ClickLimitSimpleAction. It drops taps within delayMillis of the last accepted one. The
 * indication and interaction source come from the caller.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickLimitedSimpleModifier(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication,
    private val delayMillis: Long,
    private val onClick: (String, Int) -> Unit,
    private val text: String
) {
    @Composable
    fun createModifier(modifier: Modifier): Modifier {
        // Remembered so the throttle window survives recomposition. The initial 0 lets the first
        // tap through.
        val lastClickTime = remember { mutableStateOf(0L) }

        return modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = ClickLimitSimpleAction(
                delayMillis = delayMillis,
                lastClickTime = lastClickTime,
                onClick = onClick,
                text = text
            )
        )
    }
}
