/*
 * One page of results: a list of T, required flags, the page number and size, and optional totals,
 * paging and sort data.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasePageResult<T>(
    val content: List<T>?,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int?,
    val pageable: Pageable?,
    val size: Int,
    val sort: SortX?,
    val totalElements: Int?,
    val totalPages: Int?,
)
