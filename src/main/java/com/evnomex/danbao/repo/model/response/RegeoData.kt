/*
 * Holds one RegeoData response with three string fields and a nested nullable Regeocode.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegeoData(
    val info: String?,
    val infocode: String?,
    val regeocode: Regeocode?,
    val status: String?
)
