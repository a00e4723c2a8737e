/*
 * Supplies an Indication that draws no press or focus feedback. Every call to
 * rememberUpdatedInstance returns one shared, stateless instance that ignores the interaction
 * source.
 */
package com.evnomex.danbao

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * 去掉点击效果，使用时给元素添加属性：
 *     interactionSource = MutableInteractionSource(), indication = NoIndication
 */
object NoIndication : Indication {
    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        return NoIndicationInstance
    }

    private object NoIndicationInstance : IndicationInstance {
        /**
         * Only the content is drawn, with nothing layered over it, so no visual feedback ever
         * appears.
         */
        override fun ContentDrawScope.drawIndication() {
            drawContent()
        }
    }

}
