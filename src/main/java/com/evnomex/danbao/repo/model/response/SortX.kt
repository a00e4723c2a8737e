/*
 * Three nullable Boolean flags, each null when its JSON key is missing.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SortX(
    val empty: Boolean?,
    val sorted: Boolean?,
    val unsorted: Boolean?
)
