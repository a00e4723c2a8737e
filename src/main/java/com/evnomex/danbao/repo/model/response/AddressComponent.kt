/*
 * Holds the eight address parts of one JSON response object, each one optional text.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressComponent(
    val adcode: String?,
    val city: String?,
    val citycode: String?,
    val country: String?,
    val district: String?,
    val province: String?,
    val towncode: String?,
    val township: String?
)
