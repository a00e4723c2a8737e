package com.evnomex.danbao.ui.page

import androidx.constraintlayout.compose.ConstrainScope

// The image reference itself needs no constraints.
object EmptyConstrainBlock : Function1<ConstrainScope, Unit> {
    /**
     * A stateless singleton, so every item shares this one constraint block.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
        }
    }
}
