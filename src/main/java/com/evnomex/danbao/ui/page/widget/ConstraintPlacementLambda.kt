/*
 * A placement lambda that hands placement to the Measurer's performLayout for the given
 * measurables.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintPlacementLambda(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is a member extension of Measurer, so it needs the measurer as receiver.
        with(measurer) {
            scope.performLayout(measurables)
        }
    }
}
