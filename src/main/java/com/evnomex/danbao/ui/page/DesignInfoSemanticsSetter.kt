/*
 * Semantics block that attaches a given Measurer to the receiving node as its designInfoProvider
 * property.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemanticsSetter(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
        // Assigns the reference itself, so every node given this setter shares one Measurer.
        it.designInfoProvider = measurer
    }
}
