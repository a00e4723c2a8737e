/*
 * Closed event set for an account screen: three payload-free signals and two carrying edited text.
 */
package com.evnomex.danbao.viewmodel

sealed class AccountEvent3 {
    object Dismiss : AccountEvent3()
    object Confirm : AccountEvent3()
    object Back : AccountEvent3()
    data class UpdatePassword(val password: String) : AccountEvent3()
    data class UpdatePhone(val phone: String) : AccountEvent3()
}
