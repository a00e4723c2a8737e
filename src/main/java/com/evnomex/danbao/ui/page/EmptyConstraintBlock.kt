/*
 * A constraint block that adds no links, leaving the default placement.
 */
package com.evnomex.danbao.ui.page

import androidx.constraintlayout.compose.ConstrainScope

internal object EmptyConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {}
}
