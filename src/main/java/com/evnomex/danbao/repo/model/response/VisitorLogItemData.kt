/*
 * One visitor log entry. Every field is nullable, so any subset of keys decodes.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisitorLogItemData(
    val avatar: String?,
    val nickname: String?,
    val selfIntroduction: String?,
    val sex: String?,
    val userid: Int?,
    val visitTime: String?
)
