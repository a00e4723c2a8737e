/*
 * Same flow as ClickLimitedComposedFactory: it captures the ambient indication and a remembered
 * interaction source. It then builds a ClickLimitedClickableModifier inside composed, so each
 * element using the modifier gets its own throttle state.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * 限制点击频率的Modifier扩展
 */
class ClickLimitedComposedModifier(
    private val delayMillis: Long,
    private val onClick: (String,Int) -> Unit,
    private val text: String,
    private val position: Int
) {
    @Composable
    fun createModifier(modifier: Modifier): Modifier {
        val indication = LocalIndication.current
        val interactionSource = remember { MutableInteractionSource() }

        // The composed block runs per element, so its remembered last click time is scoped to that
        // element.
        return modifier.composed {
            ClickLimitedClickableModifier(
                interactionSource = interactionSource,
                indication = indication,
                delayMillis = delayMillis,
                onClick = onClick,
                text = text,
                position = position
            ).createModifier(this)
        }
    }
}
