/*
 * Semantics block that publishes the given measurer as the node's designInfoProvider property.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemantics(
    private val measurer: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        with(receiver) {
            // The property is assigned again each time this block runs.
            designInfoProvider = measurer
        }
    }
}
