/*
 * Holds the decoded payment-start reply, with every field left nullable.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartWxPayData(
    val needRealPay: Boolean?,
    val orderStr: String?,
    val tradeNo: String?,
    val wxAppPayParams: WxAppPayParams?
)
