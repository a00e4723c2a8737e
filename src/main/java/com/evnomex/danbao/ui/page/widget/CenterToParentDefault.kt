/*
 * Supplies a constraint block centering the constrained composable inside its parent.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.constraintlayout.compose.ConstrainScope

internal object CenterToParentDefault : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.centerTo(it.parent)
    }
}
