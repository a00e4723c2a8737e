/*
 * A placement block written as a class: invoking it inside a PlacementScope asks the Measurer to
 * place the measurables at the positions it last computed.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class RealNameAuthPlacementAction(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
): (Placeable.PlacementScope) -> Unit {

    override fun invoke(p1: Placeable.PlacementScope) {
        with(measurer) { p1.performLayout(measurables) }
    }
}
