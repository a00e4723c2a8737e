/*
 * Runs the forgot-password screen. Input actions copy the phone number, SMS code and new password
 * into a Compose-observed uiState. Two request paths use those values: one sends a verification
 * code and one resets the password. Outcomes go out as FlowBus events, not return values. A
 * countdown flow, collected from construction onward, sets the SMS button's label and enabled
 * flag, so any value smsTimer puts into that flow shows up on the button.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.extension.handleResponse
import app.state.ForgetPasswordViewState
import com.evnomex.danbao.repo.model.request.ForgetPasswordRequest
import com.evnomex.danbao.repo.model.request.SendSmsCodeRequest
import com.evnomex.danbao.utils.FlowBus
import app.state.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import ui.widget.CountdownAnimator

@HiltViewModel
class ForgetPasswordViewModel @Inject constructor(
) : BaseViewModel() {

    /**
     * Each change replaces the whole state via copy, so Compose sees a new value; both request
     * methods read their inputs from here when they run.
     */
    var uiState by mutableStateOf(ForgetPasswordViewState())

    // 倒计时相关的StateFlow
    private val countdownFlow = MutableStateFlow(0L)
    /**
     * Read-only view of the same flow that smsTimer is built with, so the init collector sees
     * every value the timer puts there.
     */
    val countdown: StateFlow<Long> = countdownFlow.asStateFlow()

    // 倒计时动画
    val smsTimer by lazy { CountdownAnimator(60, countdownFlow) }

    init {
        // 收集倒计时变化并更新状态
        viewModelScope.launch {
            // A StateFlow hands the collector its current value first, so the initial 0 makes the
            // button read "发送验证码" and enabled; a value such as 12 shows "12秒" and disables it, and
            // anything 0 or below re-enables it.
            countdown.collect { seconds ->
                if (seconds > 0) {
                    uiState = uiState.copy(
                        smsCodeButtonText = "${seconds}秒",
                        smsCodeButtonEnabled = false
                    )
                } else {
                    uiState = uiState.copy(
                        smsCodeButtonText = "发送验证码",
                        smsCodeButtonEnabled = true
                    )
                }
            }
        }
    }

    /**
     * Action names map to differently named handlers: Save sends the SMS code, Back submits the
     * reset, and Logout posts the two bus events below.
     */
    fun onAction(action: AccountEvent2) {
        when (action) {
            is AccountEvent2.UpdatePhoneNumber -> {
                uiState = uiState.copy(phoneNumber = action.phoneNumber)
            }

            is AccountEvent2.UpdateSmsCode -> {
                uiState = uiState.copy(smsCode = action.smsCode)
            }

            is AccountEvent2.UpdatePassword-> {
                uiState = uiState.copy(password = action.password)
            }

            is AccountEvent2.Save -> {
                smsCodeSendButtonClick()
            }

            is AccountEvent2.Back -> {
                commitButtonClick()
            }

            is AccountEvent2.Logout -> {
                postEventTest()
            }
        }
    }


    //读取特殊的event 测试（是否能处理）
    private fun postEventTest() {
        FlowBus.postAnnotated(viewModelScope, SettingsEvent2.Load)
        // 测试
        FlowBus.postAnnotated(viewModelScope, UiEvent.ShowMessageEvent("test!!!"))
    }

    //发送验证码
    fun smsCodeSendButtonClick() {
        // The request only goes out once the phone check passes; the field label is passed to the
        // check with the value.
        if (checkPhoneIsCorrect(uiState.phoneNumber, "手机号码")) {
            viewModelScope.launch {
                repoApi.sendSmsCode(
                        SendSmsCodeRequest(
                            uiState.phoneNumber,
                            "FIND_PWD"
                        )
                    ).handleResponse(viewModelScope) {
                    FlowBus.postAnnotated(viewModelScope, UiEvent.ShowMessageEvent("发送成功"))
                    // The timer starts inside the handleResponse block, after the request, so
                    // nothing disables the button while the request is still pending.
                    smsTimer.start()
                }
            }
        }
    }

    //提交修改
    fun commitButtonClick() {
        // With && the checks run in order and stop at the first failure, so the code and password
        // are checked only once the phone passes.
        if (checkPhoneIsCorrect(uiState.phoneNumber, "手机号码") && checkSmsCodeIsCorrect(uiState.smsCode, "验证码") && checkPasswordCorrect(uiState.password, "新密码")) {
            viewModelScope.launch {
                // The request takes phone, new password and SMS code in that order, all read from
                // uiState when the coroutine runs.
                repoApi.resetPassword(
                    ForgetPasswordRequest(
                        uiState.phoneNumber,
                        uiState.password,
                        uiState.smsCode
                    )
                ).handleResponse(viewModelScope) {
                    FlowBus.postAnnotated(viewModelScope, UiEvent.ShowMessageEvent("修改成功"))
                    // After the success message, a second event carries "login" together with a
                    // lambda of navigation options.
                    FlowBus.postAnnotated(
                        viewModelScope,
                        UiEvent.FansFocusEvent("login") {
                            // Pops back to the "nav_router" entry but keeps it, because inclusive
                            // is false, and launchSingleTop avoids stacking a second copy of the
                            // target.
                            popUpTo("nav_router") {
                                inclusive = false
                            }
                            launchSingleTop = true
                        }
                    )
                }
            }
        }
    }
}
