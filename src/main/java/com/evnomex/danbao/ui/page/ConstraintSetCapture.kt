/*
 * Runs as a SideEffect to snapshot the layout's constraints after composition. The first time, or
 * whenever either state is still null, it fills both states; after that it hands each snapshot to
 * channel.trySend.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import pa.p

/**
 * 记录当前约束集：首次先写入两个状态，之后的约束集发送到 channel。
 */
internal class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val firstSet: MutableState<RawConstraintSet?>,
    private val secondSet: MutableState<RawConstraintSet?>,
    private val channel: p<RawConstraintSet>,
) : () -> Unit {

    override fun invoke() {
        // Cloned so later edits to containerObject do not alter the captured set.
        val set = RawConstraintSet(scope.containerObject.clone())
        if (firstSet.value == null || secondSet.value == null) {
            firstSet.value = set
            secondSet.value = firstSet.value
        } else {
            channel.trySend(set)
        }
    }
}
