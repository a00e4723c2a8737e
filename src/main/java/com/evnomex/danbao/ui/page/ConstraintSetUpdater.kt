/*
 * Takes a snapshot of the scope's constraint container as a RawConstraintSet after composition,
 * storing the first one in both shared states and handing later ones to channel.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import pa.p

class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val setState: MutableState<RawConstraintSet?>,
    private val sentState: MutableState<RawConstraintSet?>,
    private val channel: p<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        applyConstraintSet()
    }

    fun applyConstraintSet() {
        val rawSet = RawConstraintSet(scope.containerObject.clone())

        // Until both states hold a set, store it there; afterwards send each new set through the channel.
        if (setState.value == null || sentState.value == null) {
            setState.value = rawSet
            // sentState gets the same instance as setState, so on the next call both are non-null
            // and the else branch runs.
            sentState.value = setState.value
        } else {
            channel.trySend(rawSet)
        }
    }
}
