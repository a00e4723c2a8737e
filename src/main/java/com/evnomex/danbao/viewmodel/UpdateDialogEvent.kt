/*
 * Sealed update-dialog events: idle, dismiss, and a show case holding a visibility flag.
 */
package com.evnomex.danbao.viewmodel

sealed class UpdateDialogEvent {
    object Idle : UpdateDialogEvent()   // 空闲状态

    data class UpdateDialogShow(val show:Boolean): UpdateDialogEvent()

    object Dismiss: UpdateDialogEvent() // 忽略(不更新)
}
