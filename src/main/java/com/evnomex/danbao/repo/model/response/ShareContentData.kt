/*
 * Seven nullable properties filled from JSON by ShareContentDataJsonAdapter; any key missing from
 * the input stays null.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareContentData(
    val content: String?,
    val createTime: String?,
    val id: Int?,
    val props: String?,
    val target: String?,
    val type: String?,
    val updateTime: String?
)
