package com.evnomex.danbao.viewmodel

import com.evnomex.danbao.repo.model.response.FansFocusItemData

sealed class FocusEvent {

    object Refresh : FocusEvent()

    /**
     * Same fields as CancelFocusClick, so only the subclass separates the two actions.
     */
    data class FocusClick(
        val type: Int,
        val fansFocusItemData: FansFocusItemData,
    ) : FocusEvent()

    data class CancelFocusClick(
        val type: Int,
        val fansFocusItemData: FansFocusItemData,
    ) : FocusEvent()
}
