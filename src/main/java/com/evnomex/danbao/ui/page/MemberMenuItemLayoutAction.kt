/*
 * Placement lambda for the item's ConstraintLayout that hands every measurable to measurer.
 * performLayout is a PlacementScope extension declared in Measurer, so with(measurer) brings it
 * into scope.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * MemberMenuItemView 中 ConstraintLayout 的摆放逻辑，交给 Measurer 完成布局。
 */
internal class MemberMenuItemLayoutAction(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables) }
    }
}
