/*
 * Carries a new phone number together with SMS codes for the old and new numbers.
 */
package com.evnomex.danbao.repo.model.request

data class ChangePhoneRequest(
        val newPhone: String?,
        val newSmsCode: String?,
        val oldSmsCode: String?
)
