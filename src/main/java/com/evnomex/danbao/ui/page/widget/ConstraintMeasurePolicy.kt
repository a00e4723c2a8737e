/*
 * Measures and places the children of a constraint layout by handing the work to a Measurer.
 * measure reads preState and has the measurer compute a size from the constraints and the inline
 * constraint set. It then reads postState, reports that size, and lets the measurer place the
 * measurables in the layout block.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintMeasurePolicy(
    private val preState: MutableState<Unit>,
    private val measurer: Measurer,
    private val dsl: ConstraintSetForInlineDsl,
    val measureFlags: Int,
    val postState: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read so that measuring is invalidated when these states change
        preState.value
        // The size depends on the incoming constraints, the scope's layout direction, the dsl and
        // measureFlags, all passed through unchanged.
        val layoutSize = measurer.performMeasure(
            constraints, layoutDirection, dsl, measurables, measureFlags
        )
        postState.value
        return layout(
            layoutSize.width,
            layoutSize.height
        ) {
            // Placement happens only inside this block, after the size from performMeasure has
            // been reported.
            with(measurer) { performLayout(measurables) }
        }
    }
}
