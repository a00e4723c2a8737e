/*
 * Drives a sign-up screen: field and checkbox changes update an immutable SignUpScreenState held
 * in Compose state, and actions routed through onAction run field checks before calling
 * ApiService. Each failed check posts a ShowMessageEvent on FlowBus and returns false. A
 * successful SMS request starts a CountdownAnimator (totalDuration 60) that is handed
 * countdownFlow, and the collector launched in init turns each value into the SMS button's label
 * and enabled flag, so the timer and the button are linked only through that flow.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.extension.handleResponse
import com.evnomex.danbao.repo.model.request.RegisterRequest
import com.evnomex.danbao.repo.model.request.SendSmsCodeRequest
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.state.UiEvent
import app.extension.getUuid
import app.extension.isDigits
import app.extension.isPhoneNumber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.state.SignUpScreenState
import app.utils.DataStoreUtils
import ui.widget.CountdownAnimator

/**
 * 注册
 */
@HiltViewModel
class SignUpViewModel @Inject constructor() : ViewModel() {

    /**
     * Field-injected by Hilt after construction, so it must not be used from the constructor or
     * init; init only collects the countdown and does not touch it.
     */
    @Inject
    lateinit var repoApi: ApiService

    //界面状态
    var uiState by mutableStateOf(SignUpScreenState())
        /**
         * Only this class replaces uiState, always through copy, so Compose sees a new value and
         * recomposes.
         */
        private set

    // 创建StateFlow用于存储倒计时状态
    val countdownFlow = MutableStateFlow(0L)
    /**
     * Read-only view of countdownFlow; the init collector reads it to keep the SMS button in step
     * with the timer.
     */
    val countdown: StateFlow<Long> = countdownFlow.asStateFlow()

    // 作为类的成员变量
    val countdownTimer by lazy {
        // Built on first access, which happens in sendSmsCode's success callback when start() is
        // called.
        CountdownAnimator(
            totalDuration = 60L,
            countdownFlow = countdownFlow
        )
    }

    init {
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime. A StateFlow emits its current value first, so the
            // initial 0 sets the enabled default text; a value such as 42 shows "42秒" and disables
            // the button, and returning to 0 re-enables it.
            countdown.collect { value: Long ->
                // 根据倒计时更新验证码按钮
                if (value > 0) {
                    uiState = uiState.copy(
                        smsCodeButtonText = "${value}秒",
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

    fun setPhone(phone: String) {
        uiState = uiState.copy(phoneNumber = phone)
    }

    fun setSmsCode(smsCode: String) {
        uiState = uiState.copy(smsCode = smsCode)
    }

    private fun setPassword(password: String) {
        uiState = uiState.copy(password = password)
    }

    fun toggleAgreement() {
        uiState = uiState.copy(isProtocolButtonSelected = !uiState.isProtocolButtonSelected)
    }

    fun checkSmsCode(): Boolean {
        if (uiState.smsCode.isBlank()) {
            // 显示错误提示
            FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("请输入短信验证码"))
            return false
        }

        // Needs exactly four digits: "123" or "12a4" fail here, "1234" passes.
        if (!uiState.smsCode.isDigits() || uiState.smsCode.length != 4) {
            // 显示错误提示
            FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("请输入正确的短信验证码"))
            return false
        }

        return true
    }

    fun checkAgreement(): Boolean {
        if (!uiState.isProtocolButtonSelected) {
            // 显示错误提示
            FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("请先勾选用户协议"))
            return false
        }
        return true
    }

    /**
     * sendSmsCode does no phone check of its own, so this wrapper gates the request on
     * validatePhone.
     */
    private fun sendSmsCodeClick() {
        if (validatePhone()) {
            sendSmsCode()
        }
    }

    fun sendSmsCode() {
        viewModelScope.launch {
            // The request type "REG" marks this code as one for registration, and the phone number
            // is read from uiState at send time.
            val result = repoApi.sendSmsCode(
                SendSmsCodeRequest(
                    phone = uiState.phoneNumber,
                    type = "REG"
                ),
            )
            result.handleResponse(
                viewModelScope,
                onSuccess = { _ ->
                    FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("发送成功"))
                    countdownTimer.start()
                },
            )
        }
    }

    fun signUpButtonClick() {
        // Checks run left to right and stop at the first false, so a blank phone number reports
        // only that prompt and the code, password and agreement are not checked.
        if (validatePhone() && checkSmsCode() && validatePassword() && checkAgreement()) {
            viewModelScope.launch {
                val result = repoApi.register(
                    RegisterRequest(
                        channel = "app",
                        imei = DataStoreUtils.getUuid(),
                        phone = uiState.phoneNumber,
                        pwd = uiState.password,
                        sign = 0,
                        smsCode = uiState.smsCode
                    ),
                )
                result.handleResponse(
                    viewModelScope,
                    onSuccess = { data ->
                        DataStoreUtils.putStringSync("header_token", data ?: "")
                        FlowBus.post(this@launch, UiEvent.ShowMessageEvent("注册成功"))
                        FlowBus.post(
                            this@launch, UiEvent.FansFocusEvent("signupstep1route")
                        )
                    }
                )
            }
        }
    }

    private fun validatePhone(): Boolean {
        if (uiState.phoneNumber.isBlank()) {
            // 显示错误提示
            FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("请输入手机号码"))
            return false
        }

        if (!uiState.phoneNumber.isPhoneNumber()) {
            // 显示错误提示
            FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("请正确的手机号码"))
            return false
        }

        return true
    }

    private fun validatePassword(): Boolean {
        if (uiState.password.isBlank()) {
            // 显示错误提示
            FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("请设置密码"))
            return false
        }

        // Blank strings such as six spaces already failed above; any non-blank value of six or
        // more characters passes.
        if (uiState.password.length < 6) {
            // 显示错误提示
            FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("密码长度不可小于6位"))
            return false
        }

        return true
    }

    fun onAction(action: UpdateAction) {
        // Cancel submits the registration, Submit flips the agreement box and Dismiss requests an
        // SMS code; the Update actions write a single field with no checks, which run only on
        // submit.
        when (action) {
            is UpdateAction.Cancel -> {
                signUpButtonClick()
            }

            is UpdateAction.Submit -> {
                toggleAgreement()
            }

            is UpdateAction.Dismiss -> {
                sendSmsCodeClick()
            }

            is UpdateAction.UpdatePhoneNumber -> {
                setPhone(action.phoneNumber)
            }

            is UpdateAction.UpdateSmsCode -> {
                setSmsCode(action.smsCode)
            }

            is UpdateAction.UpdatePassword -> {
                setPassword(action.password)
            }
        }
    }
}
