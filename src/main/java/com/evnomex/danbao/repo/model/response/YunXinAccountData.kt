/*
 * Holds an optional account id and token, read through Moshi.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YunXinAccountData(
    val accountId: String?,
    val token: String?,
)
