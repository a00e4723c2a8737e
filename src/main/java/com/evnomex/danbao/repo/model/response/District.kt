/*
 * One decoded district entry; every field is nullable, and its nested districts are DistrictX
 * entries.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class District(
    val adcode: String?,
    val center: String?,
    val districts: List<DistrictX>?,
    val level: String?,
    val name: String?
)
