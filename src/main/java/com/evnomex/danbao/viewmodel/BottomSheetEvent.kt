package com.evnomex.danbao.viewmodel

/**
 * Posted on FlowBus for the screen to show or hide its option bottom sheet.
 */
sealed class BottomSheetEvent {
    object Show : BottomSheetEvent()
    object Hide : BottomSheetEvent()
}
