/*
 * A function object that flips a boolean state on each call and flags the inline DSL constraint
 * set as dirty.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * 切换状态值，并将内联 DSL 约束集标记为脏
 */
class ToggleDirtyAction(private val state: MutableState<Boolean>, private val dsl: ConstraintSetForInlineDsl) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
        dsl.knownDirty = true
    }
}
