/*
 * Pairs the old and new password values for a change request; either may be null.
 */
package com.evnomex.danbao.repo.model.request

data class ChangePwdRequest(
        val newPwd: String?,
        val oldPwd: String?
)
