/*
 * Lays out its children left to right and wraps to a new row when the next child no longer fits
 * the remaining width, with the given horizontal and vertical gaps. The measure policy measures
 * every child, then chooses a height: the bounded maximum, or the rows' total from rowsHeight when
 * height is unbounded. placeItems then positions the children. rowsHeight and placeItems share one
 * wrapping rule, so the computed height matches where children actually land.
 */
package ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
public fun CTagView(
    modifier: Modifier = Modifier,
    verticalSpacing:Dp=0.dp,
    horizontalSpacing:Dp=0.dp,
    content: @Composable () -> Unit
) {
    // Keyed on both spacings because the policy reads them inside measure; any other change reuses
    // the same policy.
    val measurePolicy = remember(horizontalSpacing, verticalSpacing) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // Each child gets the parent's full constraints, so a single child may be as wide
                // as the whole view.
                val placeables = measurables.map { measurable ->
                    measurable.measure(constraints)
                }
                // Without a height limit (in a vertical scroll) the view is as tall as its rows.
                val height = if (constraints.hasBoundedHeight) constraints.maxHeight else rowsHeight(constraints, placeables)
                // The view always reports the full maxWidth, however little of it the rows use.
                return layout(constraints.maxWidth, height) {
                    var xPosition = 0
                    var yPosition = 0
                    // Rows start at the top-left; placeItems copies these starting values into its
                    // own mutable variables.
                    placeItems(constraints,placeables,xPosition,yPosition,this)
                }
            }

            /**
             * Example with maxWidth 300, a 10px gap and widths 120, 120, 100: x goes 130, then
             * 260; 100 > 40 wraps, adding the first row's height plus the gap.
             */
            private fun MeasureScope.rowsHeight(constraints: Constraints, placeables: List<Placeable>): Int {
                var x = 0
                var y = 0
                var rowHeight = 0
                for (i in placeables) {
                    // This is the negation of the fit test in placeItems, so both walks break rows
                    // at the same children.
                    if (i.width > constraints.maxWidth - x) {
                        y += rowHeight + verticalSpacing.toPx().toInt()
                        x = 0
                        rowHeight = 0
                    }
                    x += i.width + horizontalSpacing.toPx().toInt()
                    rowHeight = maxOf(rowHeight, i.height)
                }
                // No vertical gap is added after the last row.
                return y + rowHeight
            }

            private fun MeasureScope.placeItems(
                constraints: Constraints,
                placeables: List<Placeable>,
                xPosition: Int,
                yPosition1: Int,
                placementScope: Placeable.PlacementScope
            ) {
                var yPosition = yPosition1
                var xPosition1 = xPosition
                // The tallest child of the current row, so the next row starts below all of it.
                var rowHeight = 0
                val maxWidth = constraints.maxWidth
                val maxHeight = constraints.maxHeight
                // These println calls write to standard output on every layout pass.
                println("measurable maxWidth:" + maxWidth)
                println("measurable maxHeight:" + maxHeight)
                for (i in placeables) {
                    val cWidth = i.width
                    val cHeight = i.height
                    println("measurable cWidth:" + cWidth)
                    println("measurable cHeight:" + cHeight)
                    // The remaining width already includes the trailing gap after the previous
                    // child, so a child fits only if it ends before maxWidth.
                    if (cWidth <= maxWidth - xPosition1) {
                        with(placementScope) { i.placeRelative(xPosition1, yPosition) }
                        xPosition1 += (cWidth+horizontalSpacing.toPx().toInt())
                        rowHeight = maxOf(rowHeight, cHeight)
                    } else {
                        // Go to new row
                        yPosition += (rowHeight + verticalSpacing.toPx().toInt())
                        // A wrapped child always starts its row at x = 0.
                        with(placementScope) { i.placeRelative(0, yPosition) }
                        // The next child in the new row begins after this one plus the horizontal
                        // gap.
                        xPosition1 = (cWidth+horizontalSpacing.toPx().toInt())
                        rowHeight = cHeight
                    }
                }
            }
        }
    }
    // Layout runs the remembered policy over the composed content.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
