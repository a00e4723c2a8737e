package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

/**
 * Nested districts are left untyped, so their entries arrive as plain maps, lists and values.
 */
@JsonClass(generateAdapter = true)
data class DistrictX(
    val adcode: String?,
    val center: String?,
    val citycode: String?,
    val districts: List<Any?>?,
    val level: String?,
    val name: String?
)
