/*
 * Builds a throttled-click modifier. It reads the ambient LocalIndication, remembers one
 * MutableInteractionSource, and chains a composed element whose factory is an ApplyClickLimit, so
 * that factory's remembered timestamp lives with each element where the modifier is applied.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class ComposeClickLimit(private val intervalMillis: Long, private val onClick: (index: Int) -> Unit, private val index: Int) :
    @Composable
    (Modifier) -> Modifier {

    @Composable
    private fun Modifier.composeClickLimit(): Modifier {

        val indication = LocalIndication.current
        // Remembered so press and indication state keep the same source across recompositions.
        val interactionSource = remember {
            MutableInteractionSource()
        }

        return composed(factory = ApplyClickLimit(interactionSource, indication, intervalMillis, onClick, index))
    }

    @Composable
    override fun invoke(p1: Modifier): Modifier {
        return p1.composeClickLimit()
    }



}
