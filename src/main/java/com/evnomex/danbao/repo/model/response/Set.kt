/*
 * A data class with two nullable integers, coin and money.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Set(
    val coin: Int?,
    val money: Int?
)
