/*
 * Sealed set of four account events, so an exhaustive when must handle each one.
 */
package com.evnomex.danbao.viewmodel

import android.app.Activity

sealed class AccountEvent {
    data class UpdateAccount(val account: String) : AccountEvent()
    
    object CancelAccount : AccountEvent()
    
    object SubmitAccount : AccountEvent()
    
    /**
     * Holds the Activity itself, so anything keeping this event keeps that Activity reachable.
     */
    data class AuthButtonClick(val activity: Activity) : AccountEvent()
}
