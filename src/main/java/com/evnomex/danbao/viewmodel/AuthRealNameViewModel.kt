/*
 * Drives the real-name verification screen by holding an AuthRealNameViewState in Compose state,
 * which UI events routed through handleAction replace one copied field at a time. markReady loads
 * the existing verification record from repoApi and rewrites titles, button text, editability and
 * the shown fields according to its VerifyStatus. Submission runs the name, ID number and photo
 * checks in that order and stops at the first failure, which posts a message through FlowBus. Only
 * when all three pass does it send the request; on success it posts a message, a back navigation
 * and a dismissal.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.evnomex.danbao.repo.model.request.RealNameAuthRequest
import com.evnomex.danbao.repo.model.response.RealNameData
import com.evnomex.danbao.utils.FlowBus
import common.DocumentType
import app.state.UiEvent
import model.VerifyStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.extension.handleResponse
import app.extension.isIdCard
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.state.AuthRealNameViewState

@HiltViewModel
class AuthRealNameViewModel @Inject constructor() : BaseViewModel() {
    /**
     * The state lives in mutableStateOf, so each whole-object replacement through the private
     * setter is what Compose observes; fields are always changed by copy, never mutated.
     */
    private val uiState = mutableStateOf(
        AuthRealNameViewState()
    )

    val snackbarHostState = SnackbarHostState()

    var state: AuthRealNameViewState
        get() = uiState.value
        private set(value) {
            uiState.value = value
        }

    /**
     * SaveProfile only posts the test messages, while CancelEdit is the event that starts
     * submitAuth.
     */
    fun handleAction(action: ProfileEditEvent) {
        when (action) {
            is ProfileEditEvent.SaveProfile -> postTestMessages()
            is ProfileEditEvent.TakeCamera -> takeCamera(action.mediaPickerLauncher)
            is ProfileEditEvent.UploadAvatarToQiniu -> uploadImageToQiniu(
                qiniuTokenType = DocumentType.IdCard,
                path = action.path,
                name = action.name,
                mimeType = action.mimetype,
            ) {
                // The callback gets the uploaded image's URL, which submit later sends as imgs.
                state = state.copy(
                    idCardImgUrl = it
                )
            }
            is ProfileEditEvent.UpdateIdCardNumber -> {
                // Typed input is stored as-is; validation happens only when submitAuth runs.
                state = state.copy(
                    idCardNumber = action.idCardNumber
                )
            }
            is ProfileEditEvent.UpdateName -> {
                state = state.copy(
                    name = action.name
                )
            }
            ProfileEditEvent.CancelEdit -> submitAuth()
        }
    }

    /**
     * The order of checks decides which prompt appears: with both the name and the ID number
     * empty, only the name prompt is posted.
     */
    fun submitAuth() {
        if (!validateName()) return
        if (!validateIdCard()) return
        if (!validateIdPhoto()) return
        viewModelScope.launch {
            val result = repoApi.submitRealNameAuth(
                RealNameAuthRequest(
                    idNum = state.idCardNumber,
                    imgs = state.idCardImgUrl,
                    name = state.name,
                )
            )
            // On success three events are posted in sequence: the confirmation message, then
            // NavigateBack, then Dismiss.
            result.handleResponse(
                viewModelScope,
                onSuccess = {
                    FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("提交成功"))
                    FlowBus.post(viewModelScope, UiEvent.NavigateBack)
                    FlowBus.post(viewModelScope, UiEvent.Dismiss)
                }
            )
        }
    }

    fun validateIdCard(): Boolean {
        // The blank check comes first, so an empty field gets the fill-in prompt rather than the
        // invalid-format one, and isIdCard only sees non-blank input.
        if (state.idCardNumber.isBlank()) {
            FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("请填写身份证号码"))
            return false
        }
        if (!state.idCardNumber.isIdCard()) {
            FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("请填写正确的身份证号码"))
            return false
        }
        return true
    }

    fun validateIdPhoto(): Boolean {
        if (state.idCardImgUrl.isBlank()) {
            FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("请先上传身份证照片"))
            return false
        }
        return true
    }

    fun validateName(): Boolean {
        if (state.name.isBlank()) {
            FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("请填写姓名"))
            return false
        }
        return true
    }

    /**
     * The record is loaded when markReady is called, not at construction.
     */
    override fun markReady() {
        fetchRealNameInfo()
    }

    fun fetchRealNameInfo() {
        viewModelScope.launch {
            val result = repoApi.getRealNameAuth()
            // An empty failure handler leaves the state at its defaults on error, and null data
            // also leaves it unchanged.
            result.handleResponse(
                viewModelScope,
                failure = {}
            ) { data: RealNameData? ->
                if (data != null) {
                    // A null status is passed to fromValue as -1.
                    val status = VerifyStatus.fromValue(data.status ?: -1)
                    // Example: for REFUSE, isEditable is true and showContent is false, so the ID
                    // number and photo are cleared and the button offers re-verification; the name
                    // is restored for every status.
                    val isEditable = status == VerifyStatus.NOT_SUBMIT || status == VerifyStatus.REFUSE
                    // Submitted data is only shown while under review or once approved
                    val showContent = status == VerifyStatus.WAIT_AUDIT || status == VerifyStatus.PASS
                    val idCardNumber = if (showContent) data.idcardNum ?: "" else ""
                    val photoUrl = if (showContent) data.imgs ?: "" else ""
                    state = state.copy(
                        idCardStep1Title = if (isEditable) "请填写真实且有效的身份证信息" else "身份证信息",
                        idCardStep2Title = if (isEditable) "请上传身份证带头像名字面照片" else "身份证照片",
                        actionButtonText = when (status) {
                            VerifyStatus.WAIT_AUDIT -> "审核中"
                            VerifyStatus.REFUSE -> "重新认证"
                            VerifyStatus.PASS -> "审核通过"
                            else -> "马上认证"
                        },
                        editable = isEditable,
                        idCardNumber = idCardNumber,
                        idCardImgUrl = photoUrl,
                        name = data.name ?: "",
                    )
                }
            }
        }
    }

    /**
     * Posts AuthActionBase.Empty and then a fixed test message onto FlowBus.
     */
    private fun postTestMessages() {
        FlowBus.post(viewModelScope, AuthActionBase.Empty)
        FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("test!!!"))
    }

}
