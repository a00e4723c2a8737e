/*
 * Places a reference between two sibling references, spanning the parent vertically; as a
 * (ConstrainScope) -> Unit, an instance can be passed directly to constrainAs.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BetweenRefsConstraint(
    private val previous: ConstrainedLayoutReference,
    private val next: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    fun applyConstraints(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(previous.end, 12.dp)
        constrainScope.end.linkTo(next.start, 4.dp)
        // fillToConstraints makes the width the gap from previous.end plus 12dp to next.start
        // minus 4dp, so the middle item shrinks to fit rather than overlapping its neighbours.
        constrainScope.width = Dimension.fillToConstraints
    }

    override fun invoke(constrainScope: ConstrainScope) {
        applyConstraints(constrainScope)
    }
}
