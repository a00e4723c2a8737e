/*
 * Each call inverts enabled and marks the DSL constraint set as knownDirty, so the two changes
 * always happen together.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class ToggleDirtyAction(
        val enabled: MutableState<Boolean>,
        val dsl: ConstraintSetForInlineDsl
    ) : () -> Unit {
    override fun invoke() {
        enabled.value = !enabled.value
        dsl.knownDirty = true
    }
}
