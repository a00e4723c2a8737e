/*
 * Three nullable strings that Moshi maps from same-named JSON keys.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageConfig(
    val desc: String?,
    val path: String?,
    val type: String?
)
