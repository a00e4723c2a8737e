/*
 * Constraint lambda applied to the discount badge. invoke links the badge's top to the reference's
 * top with a -5dp margin, and its start edge to the reference's start edge.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 顶部比参照上移 5dp，起始边与参照对齐。
 */
internal class ReferenceTopStartConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        constrainTopAndStart(scope)
    }

    private fun constrainTopAndStart(scope: ConstrainScope) {
        scope.top.linkTo(anchor = reference.top, margin = -5.dp)
        scope.start.linkTo(anchor = reference.start)
    }
}
