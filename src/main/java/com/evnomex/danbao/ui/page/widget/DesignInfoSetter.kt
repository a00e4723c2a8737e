/*
 * A function object for a semantics block that sets the given Measurer as the receiver's design
 * info provider each time it is invoked.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * 将 Measurer 实例设置为 SemanticsPropertyReceiver 的设计信息提供器
 */
class DesignInfoSetter(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
