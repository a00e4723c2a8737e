/*
 * Builds a throttled clickable modifier for one DynamicItemData through ClickableLimitModifierAlt.
 * The current indication and a remembered interaction source are captured in the caller's
 * composition, then passed inside composed, with the interval, callback and item, to that class,
 * whose applyClickableLimit result is returned.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.evnomex.danbao.repo.model.response.DynamicItemData

class ClickableLimitComposedFactoryAlt(
    private val intervalMillis: Long,
    private val onClick: (DynamicItemData) -> Unit,
    private val item: DynamicItemData,
) {
    @Composable
    fun Modifier.composeClickableLimit(): Modifier {
        val indication = LocalIndication.current
        // Remembered, so every recomposition keeps the same interaction source rather than
        // creating a fresh one.
        val interactionSource = remember { MutableInteractionSource() }
        return composed {
            with(
                ClickableLimitModifierAlt(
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
