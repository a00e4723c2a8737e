/*
 * Sealed set of payment-screen events, so a when over PaymentEvent can check every case
 * exhaustively; singleton objects signal plain actions, while data classes carry the input a
 * handler needs.
 */
package com.evnomex.danbao.viewmodel

import android.app.Activity
import com.evnomex.danbao.repo.model.response.UserInfo
import com.evnomex.danbao.repo.model.response.VipGoodsItemData

sealed class PaymentEvent {
    object Load : PaymentEvent()
    object Retry : PaymentEvent()
    object Dismiss : PaymentEvent()
    /**
     * errorMsg is nullable, so handlers must cope with a code arriving without a message.
     */
    data class GetPayResult(val errorCode: Int, val errorMsg: String?) : PaymentEvent()
    data class PayButtonClick(val activity: Activity) : PaymentEvent()
    data class UpdateCoinButtonCheck(val isCheck: Boolean) : PaymentEvent()
    data class UpdatePayTypeSelect(val payTypeSelect: Int) : PaymentEvent()
    data class UpdateVipGoodItemCurrentSelect(val vipGoodItemCurrentSelect: VipGoodsItemData) :
        PaymentEvent()
    data class RefreshUserInfo(val userInfo: UserInfo) : PaymentEvent()
    object Submit : PaymentEvent()
    object Reset : PaymentEvent()
}
