/*
 * Gathers the first sign-up step's fields (avatar, nickname, gender, birthday, invite code,
 * wechat) in one Compose state object and submits them with updateBasicUser. The screen sends
 * ProfileEvent values to onAction, which routes each one to a setter that copies the state, to the
 * image picker or an upload, or to submitSignUp. The birthday has two slots: the picker writes
 * birthCurrent, and DismissClicked copies it into birthConfirm, which is the slot validation and
 * submission read. Prompts and navigation go out as events through postAnnotated instead of being
 * returned.
 */
package com.evnomex.danbao.viewmodel

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.state.SignUpStep1ScreenState
import app.ui.page.BirthItem
import app.extension.handleResponse
import com.evnomex.danbao.repo.model.request.BasicUserRequest
import com.evnomex.danbao.utils.FlowBus.postAnnotated
import com.evnomex.danbao.utils.image.ZoomableCoilImageEngine
import dagger.hilt.android.lifecycle.HiltViewModel
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MediaResource
import github.leavesczy.matisse.MediaType
import javax.inject.Inject
import kotlinx.coroutines.launch
import common.DocumentType
import model.Gender
import app.state.UiEvent
import ui.widget.OptionItem

@HiltViewModel
class SignUpStep1ViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Single source of truth for the form; every change replaces it with a copy through
     * currentUiState's private setter, so Compose recomposes.
     */
    private val uiState = mutableStateOf(SignUpStep1ScreenState())
    val snackbarHostState = SnackbarHostState()
    /**
     * 设置头像
     */
    private fun setAvatarUrl(imageUrl: String) {
        currentUiState =
            currentUiState.copy(avatarUrl = imageUrl)
    }
    /**
     * 设置图片
     */
    private fun setAvatarUrlFromUpload(imageUrl: String) {
        currentUiState =
            currentUiState.copy(avatarUrl = imageUrl)
    }
    var currentUiState: SignUpStep1ScreenState
        get() = uiState.value
        private set(newState) {
            uiState.value = newState
        }


    /**
     * Commits the birthday chosen in the picker; until this runs, validateBirthday and
     * submitSignUp still see the previous birthConfirm.
     */
    private fun resetState() {
        currentUiState = currentUiState.copy(
            birthConfirm = currentUiState.birthCurrent
        )
        viewModelScope.postAnnotated(ViewEffect.ClearEffect)
    }

    /**
     * Posts a prompt when photo access is missing and changes no state.
     */
    fun showPermissionRequired() {
        viewModelScope.postAnnotated(UiEvent.ShowMessageEvent("请先允许相册权限!"))
    }

    /**
     * A blank URL fails, so a value of only whitespace does not count as a set avatar.
     */
    fun validateAvatar(): Boolean {
        if (currentUiState.avatarUrl.isBlank()) {
            viewModelScope.postAnnotated(UiEvent.ShowMessageEvent("请设置头像!"))
            return false
        }
        return true
    }

    /**
     * Fails when any of year, month or day in the committed birthday is null, posting a prompt.
     */
    fun validateBirthday(): Boolean {
        if (currentUiState.birthConfirm.year == null ||
            currentUiState.birthConfirm.month == null ||
            currentUiState.birthConfirm.day == null
        ) {
            viewModelScope.postAnnotated(UiEvent.ShowMessageEvent("请选择您的生日!"))
            return false
        }
        return true
    }

    /**
     * As with the avatar, a nickname of only whitespace fails.
     */
    fun validateUsername(): Boolean {
        if (currentUiState.nickName.isBlank()) {
            viewModelScope.postAnnotated(UiEvent.ShowMessageEvent("请设置用户名!"))
            return false
        }
        return true
    }

    /**
     * Gender.other is treated as not chosen, so the user must pick another value before sign-up.
     */
    fun validateGender(): Boolean {
        if (currentUiState.sex == Gender.other) {
            viewModelScope.postAnnotated(
                UiEvent.ShowMessageEvent("请选择您的性别，注册后不可修改哦!"),
            )
            return false
        }
        return true
    }

    /**
     * Dispatches UI events; both UploadAvatar branches pass a callback that stores the returned
     * URL as the avatar, while LoadProfile and CancelClicked only post view effects.
     */
    fun onAction(action: ProfileEvent) {
        when (action) {
            is ProfileEvent.OpenAlbum -> pickAvatar(action.mediaPickerLauncher)
            is ProfileEvent.UploadAvatarToQiniu -> uploadAvatarToQiniu(
                action.path,
                action.name,
                action.mimetype
            )

            is ProfileEvent.UpdateNickName -> updateUsername(action.nickName)
            is ProfileEvent.SelectSexOption -> updateGender(action.sexValue)
            is ProfileEvent.UpdateWxchatAccount -> updateSignature(action.wxchat)
            is ProfileEvent.UpdateInviteId -> updateNickname(action.InviteId)
            is ProfileEvent.OnDateOptionChanged -> updateBirthday(
                action.year,
                action.month,
                action.day
            )

            ProfileEvent.DismissClicked -> {
                resetState()
            }

            ProfileEvent.LoadProfile -> {
                viewModelScope.postAnnotated(ViewEffect.DismissEffect)
            }

            ProfileEvent.CancelClicked -> {
                viewModelScope.postAnnotated(ViewEffect.ClearEffect)
            }

            ProfileEvent.SubmitClicked -> submitSignUp()
            is ProfileEvent.UploadAvatarByPath -> uploadImageByPath(
                DocumentType.Avatar,
                action.path,
                action.name,
                action.mimetype
            ){
                setAvatarUrl(it)
            }
            is ProfileEvent.UploadAvatarByUri -> uploadImageByUri(
                DocumentType.Avatar,
                action.resolver,
                action.uri
                ,action.name,action.mimetype
            ){
                setAvatarUrlFromUpload(it)
            }
        }
    }

    /**
     * Validators run in the order avatar, username, gender, birthday, and && stops at the first
     * failure, so each attempt shows at most one prompt and a failure sends no request.
     */
    fun submitSignUp() {
        if (validateAvatar()&&
            validateUsername()&&
            validateGender()&&
            validateBirthday()) {
            viewModelScope.launch {
                var avatar=currentUiState.avatarUrl
                if(avatar.isEmpty()) {
                    avatar = if (currentUiState.sex == Gender.male) {
                        "https://img.cdn.example/image/home_datu_pic_nan.png"
                    } else {
                        "https://img.cdn.example/image/home_datu_pic_nv.png"
                    }
                }
                // The birthday is joined without zero padding, e.g. year 1995, month 3, day 7
                // gives "1995-3-7"; only the invite code is trimmed, while nickname and wechat are
                // sent as typed.
                repoApi.updateBasicUser(
                        basicUserRequest = BasicUserRequest(
                            avatar = avatar,
                            birthday = "${currentUiState.birthConfirm.year}-${currentUiState.birthConfirm.month}-${currentUiState.birthConfirm.day}",
                            inviteCode = currentUiState.inviteId.trim(),
                            nickname = currentUiState.nickName,
                            sex = currentUiState.sex.name,
                            wechat = currentUiState.wxchatAccount,
                        ),
                    ).handleResponse(this) {
                    // These are posted from the block passed to handleResponse. The second event
                    // carries the route name for step 2.
                    viewModelScope.postAnnotated(UiEvent.ShowMessageEvent("提交成功"))
                    viewModelScope.postAnnotated(UiEvent.FansFocusEvent("signupstep2route"))
                }
            }
        }
    }

    /**
     * 更改日期选择器
     */
    fun updateBirthday(year: OptionItem, month: OptionItem, day: OptionItem) {
        // Each rawValue must parse as an integer, or toInt throws NumberFormatException; the
        // result goes only to birthCurrent until DismissClicked commits it.
        currentUiState = currentUiState.copy(
            birthCurrent = BirthItem(
                year = year.rawValue.toInt(),
                month = month.rawValue.toInt(),
                day = day.rawValue.toInt()
            )
        )
    }

    /**
     * 选择头像
     */
    fun pickAvatar(launcher: ManagedActivityResultLauncher<Matisse, List<MediaResource>>) {
        // Opens the picker for a single image only; the chosen MediaResource list arrives in the
        // launcher's result callback.
        launcher.launch(
            Matisse(
                maxSelectable = 1,
                mediaEngine = ZoomableCoilImageEngine(),
                mediaTypeExclusive = MediaType.ImageOnly,
                debugMode = null
            )
        )
    }

    /**
     * 更改性别
     */
    fun updateGender(gender: Gender) {
        currentUiState = currentUiState.copy(
            sex = gender
        )
    }

    /**
     * 更改邀请码
     */
    fun updateNickname(s: String) {
        // Stores the value as inviteId, which submitSignUp trims before sending.
        currentUiState = currentUiState.copy(
            inviteId = s
        )
    }

    /**
     * 更改昵称
     */
    fun updateUsername(s: String) {
        currentUiState = currentUiState.copy(
            nickName = s
        )
    }

    /**
     * 更改微信号
     */
    fun updateSignature(s: String) {
        // Stores the value as wxchatAccount, which is sent as the wechat field.
        currentUiState =
            currentUiState.copy(
                wxchatAccount = s
            )
    }

    /**
     *
     * 上传头像到七牛云
     */
    fun uploadAvatarToQiniu(
        path: String,
        name: String,
        mimeType: String
    ) {
        // The upload runs in viewModelScope, so it is cancelled with the view model; the callback
        // overwrites avatarUrl with the URL it receives.
        viewModelScope.launch {
            uploadImageToQiniu(DocumentType.Avatar, path, name, mimeType) { imageUrl ->
                currentUiState =
                    currentUiState.copy(avatarUrl = imageUrl)
            }

        }
    }

}
