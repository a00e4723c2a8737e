/*
 * Supplies a reusable constraint block that centers a composable within its parent.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.constraintlayout.compose.ConstrainScope

internal object CenterToParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.centerTo(it.parent)
    }
}
