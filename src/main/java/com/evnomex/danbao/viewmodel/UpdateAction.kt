/*
 * A sealed set of update actions: three payload-free commands, and three data classes carrying
 * entered text.
 */
package com.evnomex.danbao.viewmodel

sealed class UpdateAction {
    object Submit : UpdateAction()

    object Cancel : UpdateAction()

    object Dismiss : UpdateAction()

    /**
     * Data classes compare by their text value.
     */
    data class UpdatePassword(
        val password: String,
    ) : UpdateAction()

    data class UpdatePhoneNumber(
        val phoneNumber: String
    ) : UpdateAction()

    data class UpdateSmsCode(val smsCode: String) : UpdateAction()
}
