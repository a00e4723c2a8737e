/*
 * Holds seven nullable string parameters for an app payment, and is annotated so Moshi generates
 * its adapter.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WxAppPayParams(
    /**
     * 应用id
     */
    val appid: String?,
    val noncestr: String?,
    val packageValue: String?,
    val partnerid: String?,
    val prepayid: String?,
    val sign: String?,
    val timestamp: String?
)
