/*
 * Names a goods id and a type string for an exchange request; both may be null.
 */
package com.evnomex.danbao.repo.model.request

data class CoinExchangeRequest(
        val goodsId: Int?,
        val type: String?
)
