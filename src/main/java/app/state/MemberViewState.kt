/*
 * Immutable membership screen state gathering user info, the VIP goods list and its current
 * selection, pay type, coin toggles and amounts, a coin exchange result and a wxPay trade number
 * string.
 */
package app.state

import com.evnomex.danbao.repo.model.response.CoinExchangeResult
import com.evnomex.danbao.repo.model.response.UserInfo
import com.evnomex.danbao.repo.model.response.VipGoodsItemData

/**
 * As a data class, changes go through copy(), giving a new state that keeps every field not
 * passed.
 */
data class MemberViewState(
    val test: String = "",
    val userInfo: UserInfo? = null,
    val vipGoodsList: List<VipGoodsItemData> = emptyList(),
    val vipGoodItemCurrentSelect: VipGoodsItemData? = null,
    val payTypeSelect: Int = 0,
    val coinChecked: Boolean = false,
    val coinButtonEnable: Boolean = false,
    val coinPayMoney: Int = 0,
    val payMoneyOnly: Double = 0.0,
    val coinExchangeResult: CoinExchangeResult? = null,
    val wxPayTradeNo: String = ""
)
