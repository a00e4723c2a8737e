/*
 * Measure policy that hands the sizing and placement of constraint-layout children to a Measurer.
 * Each pass first measures with the inline constraint set and the incoming constraints. The size
 * it reports becomes the layout size. Placement then reuses the same Measurer inside the layout
 * block, so performMeasure must run before performLayout on every pass.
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

class MeetGridItemMeasurePolicy(
    private val stateA: MutableState<Any?>,
    private val measurer: Measurer,
    private val dsl: ConstraintSetForInlineDsl,
    private val layoutRevision: Int,
    private val stateB: MutableState<Any?>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the states ties this measurement to their changes.
        stateA.value
        
        // Solves the constraint set against all measurables. layoutRevision is passed on as the
        // optimization level.
        val size = measurer.performMeasure(
            constraints = constraints,
            layoutDirection = layoutDirection,
            constraintSet = dsl,
            measurables = measurables,
            optimizationLevel = layoutRevision
        )
        
        // This state is read again after measuring, so a change to it also triggers remeasurement.
        stateB.value
        
        return layout(
            width = size.width,
            height = size.height
        ) {
            // Places the children at the positions computed by the performMeasure call above.
            with(measurer) { performLayout(measurables) }
        }
    }
}
