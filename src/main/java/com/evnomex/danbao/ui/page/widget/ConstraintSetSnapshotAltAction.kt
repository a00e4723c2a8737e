/*
 * Snapshots the constraints a ConstraintLayoutScope currently holds, as a no-argument function.
 * The first snapshot fills both start and end state, and any later one is handed to producer.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import pa.p

class ConstraintSetSnapshotAltAction(private val scope: ConstraintLayoutScope, private val startConstraintSet: MutableState<RawConstraintSet?>, private val endConstraintSet: MutableState<RawConstraintSet?>, private val producer: p<RawConstraintSet>) : Function0<Unit> {

    override fun invoke() {
        // Cloning containerObject keeps this snapshot apart from later edits to the scope.
        val rawConstraintSet = RawConstraintSet(this.scope.containerObject.clone())
        // Once both sets are known, later snapshots are sent through the channel instead
        if (this.startConstraintSet.value != null && this.endConstraintSet.value != null) {
            this.producer.trySend(rawConstraintSet)
        } else {
            this.startConstraintSet.value = rawConstraintSet
            this.endConstraintSet.value = this.startConstraintSet.value
        }
    }
}
