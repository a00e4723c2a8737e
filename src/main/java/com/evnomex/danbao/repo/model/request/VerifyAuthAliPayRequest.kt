/*
 * Wraps a single optional string field, zfb, which is null by default.
 */
package com.evnomex.danbao.repo.model.request

data class VerifyAuthAliPayRequest(
    val zfb: String? = null
)
