/*
 * An app update response in which versionNumber must be present and the other six fields may be
 * null.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpdateData(
    val deviceType: String?,
    val downUrl: String?,
    val id: Int?,
    val message: String?,
    val updateType: String?,
    val versionName: String?,
    val versionNumber: Int
)
