/*
 * Drives a membership purchase screen: one dispatch method turns each PaymentEvent action into
 * either a new copy of a Compose-observed MemberViewState or a one-off event posted on FlowBus.
 * Loading fetches the VIP goods, and the screen records the chosen goods, the pay type and the
 * coin checkbox. A pay click then routes to either the Alipay path or the WeChat path. Each path
 * first asks the server to start payment with the goods id and coin flag, then hands the returned
 * order to the payment SDK. The Alipay path finishes inside this class, while the WeChat path
 * stores its trade number in the state so a later GetPayResult action can look it up.
 */
package com.evnomex.danbao.viewmodel

import android.app.Activity
import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.state.UiEvent
import app.extension.handleResponse
import app.extension.logDebug
import app.state.MemberViewState
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.evnomex.danbao.repo.model.request.CoinExchangeRequest
import com.evnomex.danbao.repo.model.request.StartPayRequest
import com.evnomex.danbao.repo.model.response.PayResult
import com.evnomex.danbao.repo.model.response.VipGoodsItemData
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Hilt builds this view model through the empty injected constructor and then sets the iwxapi
 * field by field injection.
 */
@HiltViewModel
@Suppress("DEPRECATION")
class MemberViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var iwxapi: IWXAPI

    /**
     * Each change replaces the whole state with a copy, which is what lets Compose see it, and the
     * private setter keeps writes inside this class.
     */
    var uiState: MemberViewState by mutableStateOf(MemberViewState())
        private set

    /**
     * Reset does not clear any state; it only posts a back navigation and a message on FlowBus.
     */
    private fun sendTestEvents() {
        FlowBus.post(viewModelScope, WxPayEvent.NavigateBackEvent)
        FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("test!!!"))
    }

    /**
     * Every branch either copies uiState or launches work in viewModelScope, so the call returns
     * at once and server results arrive later through handleResponse callbacks.
     */
    fun dispatch(action: PaymentEvent) {
        when (action) {
            is PaymentEvent.Reset -> sendTestEvents()
            is PaymentEvent.RefreshUserInfo -> {
                uiState = uiState.copy(userInfo = action.userInfo)
            }
            PaymentEvent.Load -> {
                viewModelScope.launch {
                    // A null list leaves the current goods list unchanged.
                    repoApi.getVipGoods().handleResponse(viewModelScope) { list ->
                        list?.let {
                            uiState = uiState.copy(vipGoodsList = it)
                        }
                    }
                }
            }
            is PaymentEvent.UpdateVipGoodItemCurrentSelect -> uiState =
                uiState.copy(vipGoodItemCurrentSelect = action.vipGoodItemCurrentSelect)
            PaymentEvent.Submit -> submitOrder()
            is PaymentEvent.PayButtonClick -> {
                // Does nothing when no goods are selected; payTypeSelect 0 pays with Alipay, 1 with
                // WeChat, and any other value is ignored.
                uiState.vipGoodItemCurrentSelect?.let { vipGoods ->
                    if (uiState.payTypeSelect == 0) {
                        logDebug("pay ali")
                        payByAliPay(vipGoods, action.activity)
                    }  else if (uiState.payTypeSelect == 1) {
                        logDebug("paypay wx")
                        payByWxPay(vipGoods, action.activity)
                    }
                }
            }
            is PaymentEvent.GetPayResult -> {
                // Only codes 0 and -1 are handled, and any other code is ignored. Code 0 queries
                // the trade number saved by payByWxPay, so that value must already be in uiState.
                if (action.errorCode == 0) {
                    viewModelScope.launch {
                        val tradeNo = uiState.wxPayTradeNo
                        repoApi.getPayResult(tradeNo).handleResponse(viewModelScope) {
                            FlowBus.post(
                                viewModelScope, UiEvent.OpenRouteEvent(
                                    "pay_success", bundleOf(
                                        "payResult" to it, "payType" to "微信支付"
                                    )
                                )
                            )
                        }
                    }
                } else if (action.errorCode == -1) {
                    // Falls back to a fixed retry message when the action carries no message.
                    FlowBus.post(
                        viewModelScope, UiEvent.ShowMessageEvent(
                            action.errorMsg ?: "支付失败，请重试！"
                        )
                    )
                }
            }
            PaymentEvent.Dismiss -> FlowBus.post(viewModelScope, WxPayEvent.DismissDialogEvent)
            is PaymentEvent.UpdatePayTypeSelect -> uiState = uiState.copy(payTypeSelect = action.payTypeSelect)
            is PaymentEvent.UpdateCoinButtonCheck -> uiState = uiState.copy(coinChecked = action.isCheck)
            is PaymentEvent.Retry -> {
                viewModelScope.launch {
                    // Because this uses plain let, the exchange request is still sent with a null
                    // id when no goods are selected.
                    uiState.vipGoodItemCurrentSelect.let {
                        repoApi.exchangeCoin(CoinExchangeRequest(it?.id, "VIP")).handleResponse(viewModelScope) {
                            // The elvis binds before the comparison, so a null result or amount
                            // counts as 0. For example, an amount of 5 enables the coin button,
                            // while 0 or null disables it.
                            val hasValue = it?.exchangeMoney ?: 0 > 0
                            uiState = uiState.copy(coinButtonEnable = hasValue, coinExchangeResult = it)
                        }
                    }
                }
            }
        }
    }

    /**
     * With goods selected, it runs the coin exchange request and dismisses the dialog, then
     * returns early. The prompt to choose a membership is therefore posted only when nothing is
     * selected.
     */
    fun submitOrder() {
        uiState.vipGoodItemCurrentSelect?.let {
            dispatch(PaymentEvent.Retry)
            FlowBus.post(viewModelScope, WxPayEvent.DismissDialogEvent)
            return
        }
        FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("请先选择会员"))
    }

    /**
     * Nested launches chain three steps: start the order on the server, run the Alipay SDK with
     * the returned order string, then query the server and open pay_success with the result and
     * the payment label. Without an order string, nothing further happens.
     */
    fun payByAliPay(vipGoods: VipGoodsItemData, activity: Activity) {
        viewModelScope.launch {
            repoApi.startAliPay(StartPayRequest(vipGoods.id, "VIP", uiState.coinChecked)).handleResponse(viewModelScope) {
                viewModelScope.launch {
                    it?.orderStr?.let { orderStr ->
                        flow {
                            // payV2 blocks until the Alipay flow returns, so flowOn moves it to
                            // the IO dispatcher while collection stays in viewModelScope.
                            emit(PayTask(activity).payV2(orderStr, true)!!)
                        }.flowOn(Dispatchers.IO).collect { pay_result ->
                            logDebug(pay_result)
                            val payResult = PayResult(pay_result)
                            val resultInfo = payResult.result// 同步返回需要验证的信息
                            val resultStatus = payResult.resultStatus
                            // Only status "9000" goes on to parse the result, and every other
                            // status shows the retry message.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                // The trade number is read from the nested
                                // alipay_trade_app_pay_response object of the result JSON and is
                                // then used to ask the server for the final result.
                                val tradeNo = JSONObject(resultInfo!!).getJSONObject("alipay_trade_app_pay_response").getString("out_trade_no")
                                viewModelScope.launch {
                                    repoApi.getPayResult(tradeNo!!).handleResponse(viewModelScope) {

                                        FlowBus.post(
                                            viewModelScope, UiEvent.OpenRouteEvent(
                                                "pay_success", bundleOf(
                                                    "payResult" to it, "payType" to "支付宝"
                                                )
                                            )
                                        )
                                    }
                                }
                            } else {
                                // 判断resultStatus 为非"9000"则代表可能支付失败
                                FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("支付失败，请重试！"))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the order on the server, then hands the returned app pay parameters to the WeChat
     * SDK. This method does not wait for the payment outcome.
     */
    fun payByWxPay(vipGoods: VipGoodsItemData, activity: Activity) {
        viewModelScope.launch {
            repoApi.startWxPay(StartPayRequest(vipGoods.id, "VIP", uiState.coinChecked)).handleResponse(viewModelScope) {
                viewModelScope.launch {
                    // The trade number is saved before the request goes to WeChat, because the
                    // GetPayResult branch later reads it from uiState.
                    it?.tradeNo?.let {tradeNo ->
                        uiState = uiState.copy(wxPayTradeNo = tradeNo)
                    }
                    it?.wxAppPayParams?.let { vo ->
                        val req = PayReq()
                        // Each PayReq field is copied one to one from the server's parameters
                        // before sendReq passes the request to WeChat.
                        req.appId = vo.appid
                        req.partnerId = vo.partnerid
                        req.prepayId = vo.prepayid
                        req.packageValue = vo.packageValue
                        req.nonceStr = vo.noncestr
                        req.timeStamp = vo.timestamp
                        req.sign = vo.sign
                        iwxapi.sendReq(req)
                    }
                }
            }
        }
    }
}
