package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

/**
 * 钱包数据
 */
@JsonClass(generateAdapter = true)
data class WalletData(
    /**
     * 审核金额
     */
    val auditMoney: Double?,
    /**
     * 可用余额
     */
    val availableMoney: Double?,
    /**
     * 积分余额
     */
    val integral: Double?,
    /**
     * 今日收益
     */
    val todayIncome: Double?,
    /**
     * 总金额
     */
    val totalMoney: Double?,
    /**
     * 用户id
     */
    val userid: Int?,
    /**
     * 周收益
     */
    val weekIncome: Double?
)
