/*
 * Holds a base URL and a nullable list of page configs.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebPageConfigData(
    val baseUrl: String?,
    val pageConfigList: List<PageConfig?>?
)
