/*
 * Produces a click-throttled Modifier from the current LocalIndication and a remembered
 * MutableInteractionSource. It wraps ClickLimitedClickableModifier in composed, so the remembered
 * last click time is kept per modified element.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * 限制点击频率的Clickable Modifier工厂类
 */
class ClickLimitedComposedFactory(
    private val delayMillis: Long,
    private val onClick: (String, Int) -> Unit,
    private val text: String,
    private val position: Int
) {

    /**
     * 创建带点击频率限制的Modifier
     */
    @Composable
    fun createModifier(modifier: Modifier): Modifier {
        // Read in the enclosing composition and captured by the composed block below.
        val indication = LocalIndication.current
        // Remembered so the same source and its press state persist across recompositions.
        val interactionSource = remember { MutableInteractionSource() }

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
