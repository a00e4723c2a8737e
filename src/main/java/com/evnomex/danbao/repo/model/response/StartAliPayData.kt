/*
 * Holds one nullable orderStr string, null when its JSON key is absent.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartAliPayData(
    val orderStr: String?
)
