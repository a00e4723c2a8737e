/*
 * Sealed set of account events: singleton objects signal actions, while data classes carry the new
 * text for each field.
 */
package com.evnomex.danbao.viewmodel

sealed class AccountEvent2 {

    object Back: AccountEvent2()

    object Save: AccountEvent2()

    data class UpdatePhoneNumber(val phoneNumber:String): AccountEvent2()

    data class UpdatePassword(val password:String): AccountEvent2()

    data class UpdateSmsCode(val smsCode:String): AccountEvent2()

    object Logout: AccountEvent2()

}
