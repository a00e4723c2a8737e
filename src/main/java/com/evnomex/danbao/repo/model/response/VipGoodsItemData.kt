/*
 * One VIP goods entry decoded from JSON. Only id and price are non-null, so a response missing
 * either one fails to parse.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipGoodsItemData(
    val createTime: String?,

    val discount: String?,

    val goodsName: String?,

    val goodsNum: Int?,

    val name: String?,

    val goodsType: Int?,

    val hasDiscount: Boolean?,

    val id: Int,

    val originalPrice: String?,

    val price: String,

    val updateTime: String?
)
