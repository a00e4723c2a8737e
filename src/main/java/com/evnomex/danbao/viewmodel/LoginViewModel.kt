/*
 * Holds the login form's phone and password in Compose state, updates them from AccountEvent3
 * actions and, on confirm, validates both fields before calling the login API and then fetching
 * user info. Navigation requests and user messages go out as UiEvent posts on FlowBus rather than
 * as return values. After login the token and user info are written through DataStoreUtils before
 * the connection, success-message and navigation events are posted.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.extension.handleResponse
import app.extension.isPhoneNumber
import app.extension.saveUserInfo
import app.state.LoginViewState
import app.utils.DataStoreUtils
import app.state.UiEvent
import com.evnomex.danbao.repo.model.request.LoginRequest
import com.evnomex.danbao.repo.model.response.LoginData
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
) : BaseViewModel() {

    /**
     * Single source of form state; every update replaces it with a modified copy instead of
     * mutating fields.
     */
    private val uiState = mutableStateOf(
        LoginViewState()
    )

    /**
     * Maps each AccountEvent3 to one handler; only Confirm starts network work.
     */
    fun onAction(action: AccountEvent3) {
        when(action) {
            is AccountEvent3.UpdatePhone -> updatePhone(action.phone)
            is AccountEvent3.UpdatePassword -> updatePassword(action.password)
            is AccountEvent3.Dismiss -> onForgetPassword()
            is AccountEvent3.Back -> onSignup()
            is AccountEvent3.Confirm -> login()
        }
    }

    fun setUiState(state: LoginViewState) {
        uiState.value = state
    }

    fun getUiState(): LoginViewState {
        return uiState.value
    }

    fun updatePassword(password: String) {
        setUiState(getUiState().copy(password = password))
    }

    fun updatePhone(phone: String) {
        setUiState(getUiState().copy(phoneNumber = phone))
    }

    fun onSignup() {
        FlowBus.post(viewModelScope, UiEvent.FansFocusEvent("signup"))
    }

    fun onForgetPassword() {
        FlowBus.post(viewModelScope, UiEvent.FansFocusEvent("forget_pwd"))
    }

    /**
     * Posts at most one message and returns false on the first failed check, blank first and then
     * length, so a 5-character password reports the length rule and three spaces report the blank
     * rule.
     */
    fun validatePassword(): Boolean {
        return when {
            getUiState().password.isBlank() ->{
                FlowBus.post(viewModelScope,UiEvent.ShowMessageEvent("请填写您的密码"))
                false
            } (getUiState().password.length < 6) -> {
                FlowBus.post(viewModelScope,UiEvent.ShowMessageEvent("密码长度不可小于6位"))
                false
            }
            else -> true
        }
    }

    /**
     * Same pattern as validatePassword; isPhoneNumber runs only after the blank check passes.
     */
    fun validatePhone(): Boolean {
        return when {
            getUiState().phoneNumber.isBlank() ->{
                FlowBus.post(viewModelScope,UiEvent.ShowMessageEvent("请填写手机号码"))
                false
            } !(getUiState().phoneNumber.isPhoneNumber()) -> {
                FlowBus.post(viewModelScope,UiEvent.ShowMessageEvent("请填写正确的手机号码"))
                false
            }
            else -> true
        }
    }

    private fun login() {
        // && short-circuits, so a bad phone stops before the password is checked and only one
        // message is shown.
        if (validatePhone() && validatePassword()) {
            setUiState(getUiState().copy(isLogging = true)) // 设置为正在登录
            viewModelScope.launch {
                try {
                    val response = repoApi.login(
                        LoginRequest(
                            phone = getUiState().phoneNumber,
                            pwd = getUiState().password,
                            sign = 0
                        )
                    )
                    response.handleResponse(viewModelScope) {data ->
                        onLoginResponse(data)
                    }
                } finally {
                    // Runs whether the request returns or throws, so isLogging is cleared even
                    // after a failed call.
                    setUiState(getUiState().copy(isLogging = false))
                }
            }
        }
    }

    /**
     * Stores the token synchronously, then fetches user info in a new coroutine; null data or a
     * null token is saved as an empty string under header_token.
     */
    private fun onLoginResponse(data: LoginData?) {
        // save header token
        DataStoreUtils.putStringSync("header_token", if (data?.token == null) "" else data.token)

        // get UserInfo manual
        viewModelScope.launch {
            repoApi.getUserInfo().handleResponse(viewModelScope) { userInfo ->
                userInfo?.let { DataStoreUtils.saveUserInfo(moshi, it) }
                with(FlowBus){
                    // Null user info or userid posts an empty id string.
                    post(viewModelScope, UiEvent.ImConnectedEvent(userInfo?.userid?.toString() ?: ""))
                    post(this@launch, UiEvent.ShowMessageEvent("登陆成功"))
                    // Route example: data with bindBasicInfo true goes to main/home; null data or
                    // false goes to signupstep1route.
                    post(this@launch, UiEvent.FansFocusEvent(if (data != null && data.bindBasicInfo) {
                        "main/home"
                    } else {
                        "signupstep1route"
                    }) {
                        // Pops back to nav_router while keeping it, without saving or restoring
                        // state, and launchSingleTop avoids stacking a duplicate destination.
                        popUpTo("nav_router") {
                            inclusive = false
                            saveState = false
                        }
                        launchSingleTop = true
                        restoreState = false
                    })
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
