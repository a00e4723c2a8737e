/*
 * Top-level decoded response: count, info and status strings plus District entries, all nullable.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistrictData(
    val count: String?,
    val districts: List<District>?,
    val info: String?,
    val status: String?
)
