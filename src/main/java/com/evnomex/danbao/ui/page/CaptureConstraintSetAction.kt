/*
 * Snapshots the layout scope after a composition commits. It fills both states the first time, and
 * once both are set it passes each later snapshot to producer.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import pa.p

// Stores the first constraint set in both states; later sets are sent to the channel.
class CaptureConstraintSetAction(
    private val scope: ConstraintLayoutScope,
    private val setState: MutableState<RawConstraintSet?>,
    private val copyState: MutableState<RawConstraintSet?>,
    private val producer: p<RawConstraintSet>,
) : Function0<Unit> {
    override fun invoke() {
        // Cloning keeps the snapshot unaffected by later changes to the scope's container object.
        val raw = RawConstraintSet(scope.containerObject.clone())
        // If either state is null, both states are set again to the same new snapshot.
        if (setState.value != null && copyState.value != null) {
            producer.trySend(raw)
        } else {
            setState.value = raw
            copyState.value = setState.value
        }
    }
}
