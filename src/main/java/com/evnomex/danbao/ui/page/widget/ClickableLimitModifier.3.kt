package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class ClickableLimitModifier constructor(
    private val intervalMillis: Long,
    private val onClick: (Any?) -> Unit,
    private val limit: Int
) {
    /**
     * The outer composed reads LocalIndication and remembers one MutableInteractionSource per call
     * site, so the same source survives recomposition and is handed to the throttled modifier.
     */
    fun Modifier.createClickableLimit(): Modifier = composed {
        val indication = LocalIndication.current
        val interactionSource = remember { MutableInteractionSource() }
        composed {
            ThrottledClickModifier(
                interactionSource = interactionSource,
                indication = indication,
                intervalMillis = intervalMillis,
                onClick = onClick,
                limit = limit
            )
        }
    }
}
