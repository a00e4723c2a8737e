/*
 * Two dialog events, both singleton objects with no payload to compare.
 */
package com.evnomex.danbao.viewmodel

sealed class DialogEvent {
    object DismissDialog : DialogEvent()
    
    object ConfirmDialog : DialogEvent()
}
