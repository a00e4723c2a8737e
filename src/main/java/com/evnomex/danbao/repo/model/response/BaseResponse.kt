/*
 * Pairs a response code and message with an optional typed payload.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse<T>(val code: Int, val msg: String, val data: T? = null)
