/*
 * Placement callback that lays out the given measurables through the measurer inside the current
 * placement scope.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class PerformLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // The with block is needed because performLayout is a PlacementScope extension declared
        // inside Measurer.
        with(measurer) {
            placementScope.performLayout(measurables)
        }
    }
}
