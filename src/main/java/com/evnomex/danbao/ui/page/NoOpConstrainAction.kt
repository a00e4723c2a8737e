/*
 * Constraint block that adds no constraints to the element it is applied to.
 */
package com.evnomex.danbao.ui.page

import androidx.constraintlayout.compose.ConstrainScope

object NoOpConstrainAction : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // no-op
    }
}
