/*
 * Builds a click-limited modifier during composition. It reads the current indication, remembers
 * one interaction source, and passes them with the limit and callback to ClickableLimitModifier.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * 创建给定带有点击动作的修饰符
 */
class ClickableLimitFactory(private val limit: Long, private val onClick: () -> Unit) {

    /**
     * 创建带有点击动作的修饰符
     */
    @Composable
    fun composeClickableLimit(modifier: Modifier): Modifier {
        val indication = LocalIndication.current
        // Remembered so recompositions keep the same interaction source.
        val interactionSource = remember { MutableInteractionSource() }
        val factory = ClickableLimitModifier(
            interactionSource,
            indication,
            limit,
            onClick
        )
        // composed defers building the clickable until the modifier is applied, so the last-click
        // state remembered by composeClickable lives with that element.
        return modifier.composed { factory.composeClickable(this) }
    }
}
