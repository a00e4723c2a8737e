/*
 * Builds a clickable Modifier whose callback is a ClickLimitAction carrying text and position, so
 * repeated taps within delayMillis reach onClick only once. The caller supplies the interaction
 * source and indication. The last click time lives in state remembered by this composable call.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickLimitedClickableModifier(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication,
    private val delayMillis: Long,
    private val onClick: (String, Int) -> Unit,
    private val text: String,
    private val position: Int
) {
    @Composable
    fun createModifier(modifier: Modifier): Modifier {
        // Each recomposition builds a new ClickLimitAction, but they all share this remembered
        // time, so throttling spans recompositions.
        val lastClickTime = remember { mutableStateOf(0L) }

        return modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = ClickLimitAction(
                delayMillis = delayMillis,
                lastClickTime = lastClickTime,
                onClick = onClick,
                text = text,
                position = position
            )
        )
    }
}
