/*
 * Closed set of payment events; HandleWxPayResult carries an error code and optional message.
 */
package com.evnomex.danbao.viewmodel

sealed class WxPayEvent {
    object Idle : WxPayEvent()
    object Reset : WxPayEvent()
    object NavigateBackEvent : WxPayEvent()
    object DismissDialogEvent : WxPayEvent()
    data class HandleWxPayResult(val errorCode: Int, val errorMsg: String?) : WxPayEvent()
}
