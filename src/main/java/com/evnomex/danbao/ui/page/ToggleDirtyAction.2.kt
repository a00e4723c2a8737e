package com.evnomex.danbao.ui.page

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleDirtyAction(
    private val dirtyFlag: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    /**
     * Flipping rather than setting the flag guarantees that each call changes the observed value.
     */
    override fun invoke() {
        dirtyFlag.value = !dirtyFlag.value
        constraintSet.knownDirty = true
    }
}
