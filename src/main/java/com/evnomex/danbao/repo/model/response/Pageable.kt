/*
 * Paging state: offset, page number, size, two paged flags and a SortX, all nullable.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pageable(
    val offset: Int?,
    val pageNumber: Int?,
    val pageSize: Int?,
    val paged: Boolean?,
    val sort: SortX?,
    val unpaged: Boolean?
)
