/*
 * Holds a userSig string and an expireSeconds count, both nullable.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TencentIMSignData(
    val expireSeconds: Int?,
    val userSig: String?
)
