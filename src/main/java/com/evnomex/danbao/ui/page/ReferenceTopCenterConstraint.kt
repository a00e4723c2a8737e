package com.evnomex.danbao.ui.page

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 顶部与参照对齐，并在父布局中居中。
 */
internal class ReferenceTopCenterConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        constrainTopAndCenter(scope)
    }

    private fun constrainTopAndCenter(scope: ConstrainScope) {
        scope.top.linkTo(anchor = reference.top)
        // Only the horizontal axis is centred in the parent, so the top link is kept.
        scope.centerHorizontallyTo(other = scope.parent)
    }
}
