/*
 * Holds the Alipay binding screen's state and runs a two-step authorization. First the entered
 * account is checked locally and sent to repoApi.verifyAuthAliPay. The returned appId and verifyId
 * then start the Alipay SDK's OpenAuthTask. When the SDK callback reports 9000, the auth code from
 * its bundle is sent with the same verifyId to repoApi.verifyBindAliPay, and on success the screen
 * moves to the withdraw page. All user feedback is posted as events through FlowBus, while the
 * account and real name sit in a Compose state that markReady and onAction update.
 */
package com.evnomex.danbao.viewmodel

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import com.alipay.sdk.app.OpenAuthTask
import com.evnomex.danbao.repo.model.request.VerifyAuthAliPayRequest
import com.evnomex.danbao.repo.model.request.VerifyBindAliPayRequest
import com.evnomex.danbao.repo.model.response.VerifyAuthAliPayData
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.state.UiEvent
import app.extension.handleResponse
import app.extension.isEmail
import app.extension.isPhoneNumber
import app.extension.logDebug
import java.lang.ref.WeakReference
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.state.BindAlipayViewState

@HiltViewModel
class BindAlipayViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Every change goes through a copy of the current value passed to setUiState, so a screen
     * reading getUiState sees each update as a new snapshot.
     */
    private val uiState = mutableStateOf(BindAlipayViewState())

    fun getUiState(): BindAlipayViewState {
        return uiState.value
    }

    fun setUiState(state: BindAlipayViewState) {
        uiState.value = state
    }

    override fun markReady() {
        loadRealNameInfo()
    }

    private fun loadRealNameInfo() {
        viewModelScope.launch {
            val result = repoApi.getRealNameAuth()
            // A null payload leaves the state untouched, and a null name is stored as an empty
            // string.
            result.handleResponse(viewModelScope, {}) {
                if (it != null) {
                    setUiState(getUiState().copy(realName = it.name ?: ""))
                }
            }
        }
    }

    private fun emitTestMessages() {
        FlowBus.postAnnotated(viewModelScope, ViewEvent.Refresh)
        FlowBus.postAnnotated(
            viewModelScope,
            UiEvent.ShowMessageEvent("test!!!")
        )
    }

    fun startAuth(activity: Activity) {
        // The coroutine below keeps only a weak reference, so the ViewModel does not hold the
        // Activity alive while the network call is in flight.
        val weakRefActivity = WeakReference(activity)
        // The blank check runs before the format check, and each failure posts one message and
        // returns before any request. For example, "  " fails the blank check and "abc" fails the
        // format check.
        if (getUiState().account.isBlank()) {
            FlowBus.postAnnotated(
                viewModelScope,
                UiEvent.ShowMessageEvent("请先填写支付宝账号！")
            )
            return
        }
        if (!getUiState().account.isEmail()
            && !getUiState().account.isPhoneNumber()
        ) {
            FlowBus.postAnnotated(
                viewModelScope,
                UiEvent.ShowMessageEvent("支付宝账号为邮箱或者手机号！")
            )
            return
        }
        viewModelScope.launch {
            // The account is read from the state again when the coroutine runs, not at validation
            // time.
            val result =
                repoApi.verifyAuthAliPay(
                    VerifyAuthAliPayRequest(
                        getUiState().account
                    )
                )
            result.handleResponse(viewModelScope) {
                // If the Activity is gone when the response arrives, the SDK is not started and
                // nothing is shown.
                if (it != null && weakRefActivity.get() != null) {
                    openAlipayAuth(weakRefActivity, it)
                }
            }
        }
    }

    /**
     * Formats each bundle entry as key=>value on its own line for the debug log. A null bundle
     * gives the text null.
     */
    fun bundleToString(bundle: Bundle?): String {
        if (bundle == null) {
            return "null"
        }
        val sb = StringBuilder()
        for (key in bundle.keySet()) {
            // the authorization code is a credential and is not written out
            sb.append(key).append("=>").append(if (key == "auth_code") "***" else bundle[key]).append("\n")
        }
        return sb.toString()
    }

    fun openAlipayAuth(
        weakRefActivity: WeakReference<Activity>,
        verifyData: VerifyAuthAliPayData
    ) {
        val product_id = "danbaojiaoyou"
        val goal = OpenAuthTask.BizType.AccountAuth
        // The SDK gets the auth page address through the url entry, built from the appId and
        // verifyId of the first step.
        val params: MutableMap<String, String> = HashMap()
        params["url"] =
            "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=${verifyData.appId}&scope=id_verify&cert_verify_id=${verifyData.verifyId}"
        val reference = weakRefActivity
        // Does nothing if the Activity was collected before this point.
        reference.get()?.also {
            // Each result code posts one message or starts the bind request. After the branch,
            // every code is also logged with its message and bundle.
            OpenAuthTask(it).execute(product_id, goal, params, { code, result, bundle ->
                when (code) {
                    5000 -> {
                        FlowBus.postAnnotated(
                            viewModelScope,
                            UiEvent.ShowMessageEvent("请稍后再试！")
                        )
                    }

                    4001 -> {
                        FlowBus.postAnnotated(
                            viewModelScope,
                            UiEvent.ShowMessageEvent("未安装支付宝客户端！")
                        )
                    }

                    // authorized: bind the account with the returned auth code
                    9000 -> {
                        // A missing or non-string auth_code becomes null and is still sent, paired
                        // with the verifyId from the first step.
                        val auth_code = bundle["auth_code"] as? String
                        viewModelScope.launch {
                            val result =
                                repoApi.verifyBindAliPay(
                                    VerifyBindAliPayRequest(
                                        auth_code,
                                        verifyData.verifyId
                                    )
                                )
                            result.handleResponse(viewModelScope) {
                                FlowBus.postAnnotated(
                                    viewModelScope,
                                    UiEvent.ShowMessageEvent("授权成功！")
                                )
                                // Pops back to and including the bind_alipay route, so going back
                                // from the withdraw page skips this screen.
                                goWebPage(
                                    "WITHDRAW",
                                    NavOptions.Builder()
                                        .setPopUpTo("bind_alipay", true)
                                        .build()
                                )
                            }
                        }
                    }

                    else -> {
                        FlowBus.postAnnotated(
                            viewModelScope,
                            UiEvent.ShowMessageEvent("未知错误，请重试！")
                        )
                    }
                }
                logDebug(
                    String.format(
                        "结果码: %s\n结果信息: %s\n结果数据: %s",
                        code, result, bundleToString(bundle)
                    )
                )
            }, true)
        }
    }

    fun onAction(action: AccountEvent) {
        when (action) {
            is AccountEvent.CancelAccount -> emitTestMessages()
            is AccountEvent.AuthButtonClick -> startAuth(action.activity)
            AccountEvent.SubmitAccount -> TODO()
            is AccountEvent.UpdateAccount -> setUiState(getUiState().copy(account = action.account))
        }
    }
}
