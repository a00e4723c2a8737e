/*
 * Sealed focus-list events: a data-free refresh, plus two click cases that each carry a type code
 * and the clicked item.
 */
package com.evnomex.danbao.viewmodel

import com.evnomex.danbao.repo.model.response.FansFocusItemData

sealed class FocusEvent {

    object Refresh : FocusEvent()

    data class FocusClick(
        val typeCode: Int,
        val itemData: FansFocusItemData,
    ) : FocusEvent()

    data class CancelFocusClick(
        val typeCode: Int,
        val itemData: FansFocusItemData,
    ) : FocusEvent()
}
