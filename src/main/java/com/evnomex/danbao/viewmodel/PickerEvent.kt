/*
 * Closed set of picker events, confirm or close, carrying no data.
 */
package com.evnomex.danbao.viewmodel

sealed class PickerEvent {

	object ConfirmPickerEvent: PickerEvent()

	object ClosePickerEvent: PickerEvent()

}
