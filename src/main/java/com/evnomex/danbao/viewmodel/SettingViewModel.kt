package com.evnomex.danbao.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.state.ChangePasswordDialogState
import app.state.ChangePhoneNumberDialogState
import app.state.SettingViewState
import app.utils.DataStoreUtils
import extension.handleResponseWithDefaults
import com.evnomex.danbao.repo.http.handleResult
import com.evnomex.danbao.repo.model.request.ChangePhoneRequest
import com.evnomex.danbao.repo.model.request.ChangePwdRequest
import com.evnomex.danbao.repo.model.request.SendSmsCodeRequest
import com.evnomex.danbao.repo.model.response.UserInfo
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.UpdateState.*
import ui.widget.CountdownAnimator
import event.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.math.RoundingMode
import javax.inject.Inject

@HiltViewModel
class SettingViewModel @Inject constructor() : BaseViewModel() {
    private val cacheState = mutableStateOf(SettingViewState())
    private val passwordState = mutableStateOf(ChangePasswordDialogState())

    private val cleaningState = mutableStateOf(false)

    private val phoneState = mutableStateOf(ChangePhoneNumberDialogState())

    /**
     * Both flows start at 0L, so each collector's first emission leaves its send button enabled
     * with the default label.
     */
    private val oldPhoneFlow = MutableStateFlow(0L)
    private val oldPhoneCountdownFlow = oldPhoneFlow.asStateFlow()
    private val newPhoneFlow = MutableStateFlow(0L)
    private val newPhoneCountdownFlow = newPhoneFlow.asStateFlow()

    /**
     * The timers are created lazily, each writing into its own flow. They are started only after a
     * code is sent successfully.
     */
    val oldPhoneTimer by lazy { CountdownAnimator(10L, oldPhoneFlow) }
    val newPhoneTimer by lazy { CountdownAnimator(10L, newPhoneFlow) }

    /**
     * Each text or dialog action replaces the whole state with a copy that changes one field, so
     * the other fields keep their values.
     */
    fun dispatch(action: UpdateState) {
        when (action) {
            is AddSelfPicButtonClicked -> emitTestMessage()

            is EditUserInfoButtonClick -> changePassword()

            is EditUserInfoChildStatePersonTagTextChange -> {
                passwordState.value = getPasswordState()
                    .copy(newPassword = action.text)
            }

            is EditUserInfoChildStateNationalIdentityNumberTextChange -> {
                passwordState.value = getPasswordState()
                    .copy(newPasswordSure = action.text)
            }

            is EditUserInfoChildStatePersonNameTextChange -> {
                passwordState.value = getPasswordState()
                    .copy(oldPassword = action.text)
            }

            EditUserInfoChildStatePersonTagPopUpDismiss -> {
                passwordState.value = getPasswordState()
                    .copy(show = false)
            }

            EditUserInfoChildStateNationalIdentityNumberPopUpDismiss -> {
                passwordState.value = getPasswordState()
                    .copy(show = true)
            }

            DataModificationItemClick -> {
                // cleanCache suspends, so it must run inside a coroutine.
                viewModelScope.launch { this@SettingViewModel.cleanCache() }
            }

            EditUserInfoChildStatePersonNamePopUpDismiss -> setCleaning(false)

            EditUserInfoChildStatePersonTagPopUpDismiss2 -> setCleaning(true)

            PhoneChildStatePersonTagPopUpDismiss -> {
                phoneState.value = getPhoneState()
                    .copy(show = false)
            }

            PhoneChildStateNationalIdentityNumberPopUpDismiss -> {
                phoneState.value = getPhoneState()
                    .copy(show = true)
            }

            is PhoneChildStatePersonNameTextChange -> {
                phoneState.value = getPhoneState()
                    .copy(newPhoneNumber = action.text)
            }

            is PhoneChildStatePersonTagTextChange -> {
                phoneState.value = getPhoneState()
                    .copy(newPhoneSmsCode = action.text)
            }

            is PhoneChildStatePersonNameTextChange2 -> {
                phoneState.value = getPhoneState()
                    .copy(oldPhoneNumber = action.text)
            }

            is PhoneChildStatePersonTagTextChange2 -> {
                phoneState.value = getPhoneState()
                    .copy(oldPhoneSmsCode = action.text)
            }

            // A code is sent only if the number passes the check. The new number drives
            // newPhoneTimer, and the old number drives oldPhoneTimer below.
            PhoneChildStatePersonNamePopUpDismiss -> {
                val phone = getPhoneState().newPhoneNumber
                val check = checkPhoneNumberValid(phone)
                if (check) sendSmsCode(phone, newPhoneTimer)
            }

            PhoneChildStatePersonNamePopUpDismiss2 -> {
                val phone = getPhoneState().oldPhoneNumber
                val check = checkPhoneNumberValid(phone)
                if (check) sendSmsCode(phone, oldPhoneTimer)
            }

            EditUserInfoChildStateNationalIdentityNumberButtonClick -> {
                changePhoneNumber()
            }
        }
    }

    override fun initialize() {
        // An 11-character number such as 12345678901 becomes 123****8901, because indices 3..6
        // inclusive are replaced. Any other length, including empty, is shown as is.
        viewModelScope.launch {
            // Mask the middle digits of an 11-digit phone number
            val phone = currentPhone().takeIf { no -> no.length == 11 }
                ?.replaceRange(3..6, "****")
                ?: currentPhone()

            val cacheSize = getCacheSize()

            setCacheState(getCacheState().copy(phone = phone, cacheSize = cacheSize))
        }

        // This collector lives as long as viewModelScope. While the count is above zero, the
        // old-phone button shows the seconds left and stays disabled. At zero it gets its default
        // label back and is enabled again.
        viewModelScope.launch {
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
        FlowBus.post(viewModelScope, ViewEvent.NoneEvent)
        FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("test!!!"))
    }

    fun changePassword() {
        val op = getPasswordState().oldPassword
        val np = getPasswordState().newPassword
        val nps = getPasswordState().newPasswordSure

        // The || chain stops at the first field that fails its check, so the later fields are not
        // checked.
        if (!checkPasswordCorrect(op, name = "原密码") ||
            !checkPasswordCorrect(np, name = "新密码") ||
            !checkPasswordCorrect(nps, name = "新密码确认")
        ) return

        // Matching is checked only after all three fields pass their individual checks.
        if (np != nps) {
            FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("新密码填写不一致，请检查"))
            return
        }

        viewModelScope.launch {
            val request = ChangePwdRequest(
                newPass = np,
                pass = op
            )

            repoApi.changePassword(request).handleResponseWithDefaults(viewModelScope) {
                FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("修改成功"))
                // Fields are cleared and the dialog hidden only in the success block.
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

        // The checks run in order: old number, old code, new number, new code. They stop at the
        // first failure.
        if (!checkPhoneIsCorrect(oldPhone, "原手机号码") ||
            !checkSmsCodeValid(oldCode) ||
            !checkPhoneIsCorrect(newPhone, "新手机号码") ||
            !checkSmsCodeValid(newCode)
        ) return

        viewModelScope.launch {
            val request = ChangePhoneRequest(
                mobile = newPhone,
                verificationCode = newCode,
                phoneCheckCode = oldCode
            )

            repoApi.changePhone(request).handleResponseWithDefaults(viewModelScope) {
                FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("修改成功"))
                // Besides clearing the inputs, this resets both button labels and enabled flags to
                // their defaults.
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
        // Both clears run in a child coroutine that is joined, so the size is measured only after
        // they finish. The cleaning flag is reset last.
        viewModelScope.launch {
            cacheCleaner.clearInternalCache()
            cacheCleaner.clearExternalCache()
        }.join()

        val state = getCacheState()
        val cacheSize = getCacheSize()
        setCacheState(state.copy(cacheSize = cacheSize))

        setCleaning(false)
    }

    private suspend fun getCacheSize(): String {
        val internalCache = cacheCleaner.internalCacheSize()
        val externalCache = cacheCleaner.externalCacheSize()
        // Bytes become megabytes by dividing by 1024*1024. For example, 1,572,864 + 524,288 =
        // 2,097,152 bytes gives 2.0, shown as "2.00M".
        val sizeFloat = (internalCache + externalCache).toDouble().div(1024 * 1024).toString()

        val cacheSize = sizeFloat
            .toBigDecimal()
            .setScale(2, RoundingMode.HALF_EVEN)
            .toString() + "M"

        return cacheSize
    }

    fun getNewPhoneCountdownFlow() = newPhoneCountdownFlow

    fun getOldPhoneCountdownFlow() = oldPhoneCountdownFlow

    /**
     * The stored JSON is read synchronously. If it parses to null or has no phone, the result is
     * an empty string.
     */
    private fun currentPhone(): String = DataStoreUtils.getStringSync("user_info")
        .let { json -> moshi.adapter(UserInfo::class.java).fromJson(json) }
        ?.phone
        .orEmpty()

    fun getPhoneState() = phoneState.value

    fun getPasswordState() = passwordState.value

    fun isCleaning() = cleaningState.value

    fun getCacheState() = cacheState.value

    private fun sendSmsCode(phone: String, timer: CountdownAnimator) {
        viewModelScope.launch {
            val request = SendSmsCodeRequest(phone, "REV_PHONE")
            val result = repoApi.sendUserSmsCode(request)
            handleResult(viewModelScope, result) {
                FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("发送成功"))
                // The timer starts only inside the success block, so a failed send leaves the
                // button enabled for another try.
                timer.start()
            }
        }
    }

    private fun setPhoneState(state: ChangePhoneNumberDialogState) {
        phoneState.value = state
    }

    private fun setPasswordState(state: ChangePasswordDialogState) {
        passwordState.value = state
    }

    fun setCleaning(cleaning: Boolean) {
        cleaningState.value = cleaning
    }

    private fun setCacheState(state: SettingViewState) {
        cacheState.value = state
    }
}
