/*
 * Delegates the sizing and placement of an item's children to a Measurer driven by an inline
 * constraint set. The measure pass reads one state, measures every child under the incoming
 * constraints and layout direction, reads a second state, then reports the measurer's size and
 * lets it place the children.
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

class MeetListItemMeasurePolicy(
    private val beforeMeasureState: MutableState<out Any>,
    private val measurer: Measurer,
    private val dsl: ConstraintSetForInlineDsl,
    private val measureId: Int,
    private val afterMeasureState: MutableState<out Any>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Reading the state ties this measure pass to its changes.
        beforeMeasureState.value
        val internalMeasureResult = measurer.performMeasure(constraints, layoutDirection, dsl, measurables, measureId)
        // Read after measuring, so a change here also schedules a new measure pass.
        afterMeasureState.value
        // The size comes from the measurer's result. performLayout must follow performMeasure
        // because it places what that call measured.
        return layout(internalMeasureResult.width, internalMeasureResult.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
