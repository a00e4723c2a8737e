/*
 * Pairs an optional authCode with an optional verifyId, both null by default.
 */
package com.evnomex.danbao.repo.model.request

data class VerifyBindAliPayRequest(
    val authCode: String? = null,
    val verifyId: String? = null
)
