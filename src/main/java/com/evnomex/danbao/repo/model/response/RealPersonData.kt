/*
 * Holds one RealPersonData response record of five nullable fields, with a Moshi-generated
 * adapter.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealPersonData(
    val createTime: String?,
    val imgs: String?,
    val status: Int?,
    val updateTime: String?,
    val userid: Int?
)
