package com.evnomex.danbao.repo.model.response

import G6.JsonClass

/**
 * Both fields required: the adapter rejects a missing or null value.
 */
@JsonClass(generateAdapter = true)
data class LoginData(
    val token: String,
    val bindBasicInfo: Boolean
)
