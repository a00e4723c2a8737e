/*
 * Holds one RealNameData response record of seven nullable fields; Moshi codegen builds its JSON
 * adapter.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealNameData(
    val createTime: String?,
    val idcardNum: String?,
    val imgs: String?,
    val name: String?,
    val status: Int?,
    val updateTime: String?,
    val userid: Int?
)
