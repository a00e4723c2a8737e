package com.evnomex.danbao.ui.page

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Inverting the flag always changes its value, so every change is seen by readers of the state.
 */
class ToggleDirtyAction(private val state: MutableState<Boolean>, private val dsl: ConstraintSetForInlineDsl): () -> Unit {
    override fun invoke() {
        state.value = !state.value

        // Mark the inline constraint set as dirty.
        dsl.knownDirty = true
    }
}
