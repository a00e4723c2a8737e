/*
 * Measure policy for the real-name authentication ConstraintLayout. It reads both states so that
 * measuring depends on them, and has the Measurer solve the constraint set for the children. It
 * then sizes the layout to the result and places the children through RealNameAuthPlacementAction.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class RealNameAuthMeasurePolicy(
    private val state: MutableState<Unit>,
    private val measurer: Measurer,
    private val dsl: ConstraintSetForInlineDsl,
    private val revision: Int,
    private val state1: MutableState<Unit>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the value without using it subscribes this measure pass, so a write to state
        // triggers a remeasure.
        state.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            dsl,
            measurables,
            revision
        )
        // Read as well, so a change to state1 also invalidates this layout.
        state1.value
        return layout(size.width, size.height) {
            RealNameAuthPlacementAction(measurer, measurables).invoke(this)
        }
    }
}
