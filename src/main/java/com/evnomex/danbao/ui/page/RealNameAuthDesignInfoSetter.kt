/*
 * A semantics block written as a class: invoking it on a SemanticsPropertyReceiver sets that
 * receiver's designInfoProvider to the Measurer passed in.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class RealNameAuthDesignInfoSetter(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.designInfoProvider = measurer
    }
}
