/*
 * Interaction source that discards every interaction, so components using it never show press
 * feedback such as ripples.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * 无 Ripple 效果
 */
class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()

    override suspend fun emit(interaction: Interaction) {

    }

    /**
     * Returns true without storing anything, so callers treat each interaction as delivered.
     */
    override fun tryEmit(interaction: Interaction): Boolean {
        return true
    }
}
