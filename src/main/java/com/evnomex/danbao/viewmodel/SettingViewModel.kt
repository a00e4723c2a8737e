/*
 * Backs a settings screen by holding Compose state for a header (masked phone number and cache
 * size), a change-password dialog and a change-phone dialog. dispatch turns each UpdateState
 * action into a state copy or a call through repoApi. markReady must run to fill the header and to
 * start collecting the two countdown flows. Those collectors are what rewrite the SMS buttons'
 * text and enabled flag whenever a CountdownAnimator pushes a value. Results and validation
 * messages are posted as UiEvent messages on FlowBus.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.state.SettingChangePhoneNumberDialogState
import app.state.SettingChangePwdDialogState
import app.state.SettingViewState
import app.utils.DataStoreUtils
import app.extension.handleResponse
import com.evnomex.danbao.repo.model.request.ChangePhoneRequest
import com.evnomex.danbao.repo.model.request.ChangePwdRequest
import com.evnomex.danbao.repo.model.request.SendSmsCodeRequest
import com.evnomex.danbao.repo.model.response.UserInfo
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.UpdateState.*
import ui.widget.CountdownAnimator
import app.state.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.math.RoundingMode
import javax.inject.Inject

@HiltViewModel
class SettingViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Each holder is a Compose state, so the UI recomposes only when a new value is assigned;
     * every update below assigns a fresh copy rather than mutating in place.
     */
    private val cacheState = mutableStateOf(SettingViewState())
    private val passwordState = mutableStateOf(SettingChangePwdDialogState())

    private val cleaningState = mutableStateOf(false)

    private val phoneState = mutableStateOf(SettingChangePhoneNumberDialogState())

    /**
     * Both flows start at 0L. The mutable flow goes to a timer, while the read-only view is what
     * markReady collects.
     */
    private val oldPhoneFlow = MutableStateFlow(0L)
    private val oldPhoneCountdownFlow = oldPhoneFlow.asStateFlow()
    private val newPhoneFlow = MutableStateFlow(0L)
    private val newPhoneCountdownFlow = newPhoneFlow.asStateFlow()

    /**
     * Lazy, so a timer is built on first use. That happens either when an SMS is sent or when the
     * screen reads the property.
     */
    val oldPhoneTimer by lazy { CountdownAnimator(10L, oldPhoneFlow) }
    val newPhoneTimer by lazy { CountdownAnimator(10L, newPhoneFlow) }

    /**
     * Field-edit actions copy the current dialog state with one field replaced. The send-SMS and
     * submit actions validate first and return without a request when a check fails.
     */
    fun dispatch(action: UpdateState) {
        when (action) {
            ToggleNewSurePasswordVisible -> emitTestMessage()

            ChangePwdSubmit -> changePassword()

            is UpdateChangePwdNewPassword -> {
                passwordState.value = getPasswordState()
                    .copy(newPassword = action.password)
            }

            is UpdateChangePwdNewSurePassword -> {
                passwordState.value = getPasswordState()
                    .copy(newPasswordSure = action.password)
            }

            is UpdateChangePwdOldPassword -> {
                passwordState.value = getPasswordState()
                    .copy(oldPassword = action.password)
            }

            ChangePwdReset -> {
                passwordState.value = getPasswordState()
                    .copy(show = false)
            }

            ToggleOldPasswordVisible -> {
                passwordState.value = getPasswordState()
                    .copy(show = true)
            }

            NavigateBack -> {
                // cleanCache suspends, so it needs its own coroutine. This returns at once while
                // clearing continues in the background.
                viewModelScope.launch { this@SettingViewModel.cleanCache() }
            }

            DismissDialog -> setCleaning(false)

            ToggleNewPasswordVisible -> setCleaning(true)

            ChangePhoneReset -> {
                phoneState.value = getPhoneState()
                    .copy(show = false)
            }

            OldPhoneVerify -> {
                phoneState.value = getPhoneState()
                    .copy(show = true)
            }

            is UpdateNewPhoneNumber -> {
                phoneState.value = getPhoneState()
                    .copy(newPhoneNumber = action.phoneNumber)
            }

            is UpdateNewPhoneSmsCode -> {
                phoneState.value = getPhoneState()
                    .copy(newPhoneSmsCode = action.smsCode)
            }

            is UpdateOldPhoneNumber -> {
                phoneState.value = getPhoneState()
                    .copy(oldPhoneNumber = action.phoneNumber)
            }

            is UpdateOldPhoneSmsCode -> {
                phoneState.value = getPhoneState()
                    .copy(oldPhoneSmsCode = action.smsCode)
            }

            NewPhoneSendSms -> {
                // The number is read at dispatch time, so it is whatever the last
                // UpdateNewPhoneNumber stored.
                val phone = getPhoneState().newPhoneNumber
                val check = checkPhoneIsCorrect(phone)
                if (check) sendSmsCode(phone, newPhoneTimer)
            }

            OldPhoneSendSms -> {
                val phone = getPhoneState().oldPhoneNumber
                val check = checkPhoneIsCorrect(phone)
                if (check) sendSmsCode(phone, oldPhoneTimer)
            }

            NewPhoneSubmit -> {
                changePhoneNumber()
            }
        }
    }

    override fun markReady() {
        // Only an 11-character number is masked. For example, "12345678901" has indices 3..6
        // replaced and becomes "123****8901". Any other length, including an empty one, is shown
        // as stored.
        viewModelScope.launch {
            // Mask the middle digits of an 11-digit phone number
            val phone = currentPhone().takeIf { no -> no.length == 11 }
                ?.replaceRange(3..6, "****")
                ?: currentPhone()

            val cacheSize = getCacheSize()

            setCacheState(getCacheState().copy(phone = phone, cacheSize = cacheSize))
        }

        viewModelScope.launch {
            // Because the flow starts at 0L, the first collected value immediately sets the
            // default text and enables the button. Any later positive count shows the seconds left
            // and disables it.
            getOldPhoneCountdownFlow().collect { count: Long ->
                if (count > 0L) {
                    setPhoneState(getPhoneState().copy(oldSmsCodeButtonText = "${count}秒", oldSmsCodeButtonEnabled = false))
                } else {
                    setPhoneState(getPhoneState().copy(oldSmsCodeButtonText = "发送验证码", oldSmsCodeButtonEnabled = true))
                }
            }
        }

        viewModelScope.launch {
            getNewPhoneCountdownFlow().collect { count: Long ->
                if (count > 0L) {
                    setPhoneState(getPhoneState().copy(newSmsCodeButtonText = "${count}秒", newSmsCodeButtonEnabled = false))
                } else {
                    setPhoneState(getPhoneState().copy(newSmsCodeButtonText = "发送验证码", newSmsCodeButtonEnabled = true))
                }
            }
        }
    }

    private fun emitTestMessage() {
        FlowBus.post(viewModelScope, ViewEvent.Refresh)
        FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("test!!!"))
    }

    fun changePassword() {
        val op = getPasswordState().oldPassword
        val np = getPasswordState().newPassword
        val nps = getPasswordState().newPasswordSure

        // The checks short-circuit in this order, so only the first failing field is checked and
        // reported.
        if (!checkPasswordCorrect(op, tipName = "原密码") ||
            !checkPasswordCorrect(np, tipName = "新密码") ||
            !checkPasswordCorrect(nps, tipName = "新密码确认")
        ) return

        // The two new entries must match exactly. Because the comparison uses no trimming, "abc "
        // and "abc" count as different.
        if (np != nps) {
            FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("新密码填写不一致，请检查"))
            return
        }

        viewModelScope.launch {
            val request = ChangePwdRequest(
                newPwd = np,
                oldPwd = op
            )

            // The form is cleared and the dialog hidden only inside the handleResponse block.
            // Otherwise, the typed values stay in place for another attempt.
            repoApi.changePassword(request).handleResponse(viewModelScope) {
                FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("修改成功"))
                passwordState.value = getPasswordState().copy(
                    show = false,
                    oldPassword = "",
                    newPassword = "",
                    newPasswordSure = ""
                )
            }
        }
    }

    fun changePhoneNumber() {
        val oldPhone = getPhoneState().oldPhoneNumber
        val oldCode = getPhoneState().oldPhoneSmsCode
        val newPhone = getPhoneState().newPhoneNumber
        val newCode = getPhoneState().newPhoneSmsCode

        // The old number is validated but not sent. The request carries only the new number and
        // both SMS codes.
        if (!checkPhoneIsCorrect(oldPhone, "原手机号码") ||
            !checkSmsCodeIsCorrect(oldCode) ||
            !checkPhoneIsCorrect(newPhone, "新手机号码") ||
            !checkSmsCodeIsCorrect(newCode)
        ) return

        viewModelScope.launch {
            val request = ChangePhoneRequest(
                newPhone = newPhone,
                newSmsCode = newCode,
                oldSmsCode = oldCode
            )

            repoApi.changePhone(request).handleResponse(viewModelScope) {
                FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("修改成功"))
                // The reset restores both SMS buttons to their default text and enabled state,
                // along with clearing the four inputs.
                phoneState.value = getPhoneState().copy(
                    show = false,
                    oldPhoneNumber = "",
                    oldPhoneSmsCode = "",
                    newPhoneNumber = "",
                    newPhoneSmsCode = "",
                    oldSmsCodeButtonText = "发送验证码",
                    oldSmsCodeButtonEnabled = true,
                    newSmsCodeButtonText = "发送验证码",
                    newSmsCodeButtonEnabled = true
                )
            }
        }
    }


    private suspend fun cleanCache() {
        // join makes this function wait until both caches are cleared. Without it, the size below
        // could be measured before deletion finishes.
        viewModelScope.launch {
            cacheCleaner.clearAppCache()
            cacheCleaner.clearCoilCache()
        }.join()

        val state = getCacheState()
        val cacheSize = getCacheSize()
        setCacheState(state.copy(cacheSize = cacheSize))

        // The cleaning flag is lowered only after the new size is stored.
        setCleaning(false)
    }

    private suspend fun getCacheSize(): String {
        val internalCache = cacheCleaner.getAppCacheSize()
        val externalCache = cacheCleaner.getCoilCacheSize()
        // Adds both byte counts and converts to mebibytes. For example, 3,670,016 bytes gives 3.5.
        val sizeFloat = (internalCache + externalCache).toDouble().div(1024 * 1024).toString()

        // Rounds to two decimals with banker's rounding, so 3.5 becomes "3.50M" and 0 bytes
        // becomes "0.00M".
        val cacheSize = sizeFloat
            .toBigDecimal()
            .setScale(2, RoundingMode.HALF_EVEN)
            .toString() + "M"

        return cacheSize
    }

    fun getNewPhoneCountdownFlow() = newPhoneCountdownFlow

    fun getOldPhoneCountdownFlow() = oldPhoneCountdownFlow

    /**
     * Reads the saved user JSON synchronously on the calling thread. If parsing yields null or the
     * phone is missing, the result is an empty string.
     */
    private fun currentPhone(): String = DataStoreUtils.getStringSync("user_info")
        .let { json -> moshi.adapter(UserInfo::class.java).fromJson(json) }
        ?.phone
        .orEmpty()

    fun getPhoneState() = phoneState.value

    fun getPasswordState() = passwordState.value

    fun isCleaning() = cleaningState.value

    fun getCacheState() = cacheState.value

    /**
     * Both dialogs use this method; only the number and the timer passed in differ.
     */
    private fun sendSmsCode(phone: String, timer: CountdownAnimator) {
        viewModelScope.launch {
            val request = SendSmsCodeRequest(phone, "REV_PHONE")
            val result = repoApi.sendUserSmsCode(request)
            result.handleResponse(viewModelScope) {
                FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("发送成功"))
                // The countdown starts only after the response reaches the handleResponse block.
                // The button therefore stays enabled while the request is in flight.
                timer.start()
            }
        }
    }

    private fun setPhoneState(state: SettingChangePhoneNumberDialogState) {
        phoneState.value = state
    }

    private fun setPasswordState(state: SettingChangePwdDialogState) {
        passwordState.value = state
    }

    /**
     * Public so the screen can set the flag directly, in addition to the DismissDialog action and
     * the end of cleanCache.
     */
    fun setCleaning(cleaning: Boolean) {
        cleaningState.value = cleaning
    }

    private fun setCacheState(state: SettingViewState) {
        cacheState.value = state
    }
}
