/*
 * Upload token response made of five string fields, each of which must be present and non-null.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QiniuTokenData(
    val domainPath: String,
    val path: String,
    val upToken: String,
    val prefix: String,
    val upPath: String
)
