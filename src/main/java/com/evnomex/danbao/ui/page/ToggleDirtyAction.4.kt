package com.evnomex.danbao.ui.page

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleDirtyAction(
        private val toggleState: MutableState<Boolean>,
        private val constraintSet: ConstraintSetForInlineDsl
): () -> Unit {
    /**
     * Marks the inline constraint set dirty along with the toggle flip, so the layout uses new
     * constraints.
     */
    override fun invoke() {
        toggleState.value = !toggleState.value
        constraintSet.knownDirty = true
    }

}
