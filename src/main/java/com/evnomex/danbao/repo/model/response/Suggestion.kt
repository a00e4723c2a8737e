/*
 * Holds two lists of suggestions whose elements have no declared type.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Suggestion(
    val cities: List<Any?>?,
    val keywords: List<Any?>?
)
