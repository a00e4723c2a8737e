package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

/**
 * 收益项目数据类
 */
@JsonClass(generateAdapter = true)
data class IncomeItemData(
    val balance: Double?,
    val createTime: String?,
    val fromTid: String?,
    val fromUid: Int?,
    val id: Int?,
    val incomeDate: String?,
    val incomeDesc: String?,
    val incomeMoney: Double?,
    val incomeStatus: Int?,
    val incomeType: String?,
    val updateTime: String?,
    val userid: Int?
)
