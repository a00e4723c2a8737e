/*
 * A nested regeocode object: an optional AddressComponent plus formatted_address, both nullable.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Regeocode(
    val addressComponent: AddressComponent?,
    val formatted_address: String?
)
