/*
 * Holds four nullable fields: three Int amounts and a Set value.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass( generateAdapter = true)
data class CoinExchangeResult(
    val costCoin: Int?,
    val exchangeMoney: Int?,
    val myCoin: Int?,
    val set: Set?
)
