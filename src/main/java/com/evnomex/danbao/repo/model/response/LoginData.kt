/*
 * Holds a token string and a bindBasicInfo flag, both required and non-null.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginData(
    val token: String,
    val bindBasicInfo: Boolean
)
