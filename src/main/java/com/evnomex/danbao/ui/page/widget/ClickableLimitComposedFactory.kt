/*
 * Builds a throttled clickable modifier for one DynamicItemData. It reads the current indication
 * and remembers an interaction source in the caller's composition. Inside composed it hands both,
 * together with the interval, callback and item, to a ClickableLimitModifier and returns that
 * object's applyClickableLimit result.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.evnomex.danbao.repo.model.response.DynamicItemData

class ClickableLimitComposedFactory(
    private val intervalMillis: Long,
    private val onClick: (DynamicItemData) -> Unit,
    private val item: DynamicItemData,
) {
    @Composable
    fun Modifier.composeClickableLimit(): Modifier {
        val indication = LocalIndication.current
        // Remembered, so recompositions reuse one source for press interactions instead of
        // creating a new one each time.
        val interactionSource = remember { MutableInteractionSource() }
        return composed {
            with(
                ClickableLimitModifier(
                    source = interactionSource,
                    indication = indication,
                    intervalMillis = intervalMillis,
                    onClick = onClick,
                    item = item,
                ),
            ) {
                applyClickableLimit()
            }
        }
    }
}
