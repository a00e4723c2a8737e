/*
 * Closed set of bottom sheet actions: argument-free hide, show and close signals, a chosen option
 * value, and an open request carrying a metric type.
 */
package com.evnomex.danbao.viewmodel

import model.MetricType
import ui.widget.OptionItem

sealed class BottomSheetAction {
    object HideBottomSheetAction : BottomSheetAction()
    object ShowBottomSheetAction : BottomSheetAction()
    object CloseBottomSheetAction : BottomSheetAction()
    data class OnModalBottomSheetValueChanged(val value: OptionItem) : BottomSheetAction()

    data class OpenModalBottomSheetClick(
        val bottomSheetType: MetricType
    ) : BottomSheetAction()
}
