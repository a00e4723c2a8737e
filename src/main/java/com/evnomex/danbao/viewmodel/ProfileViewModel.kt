/*
 * Holds the profile screen's Compose state and turns each ProfileAction from dispatch into a state
 * change, a network call or a UiEvent posted on FlowBus. It keeps three holders apart: profile
 * data in userInfoState, a plain flag in dialogVisible, and the edit sheet in uiState, whose text
 * SubmitProfile later sends. The auth checks read status strings from the current userInfo, so
 * RefreshUserInfo or setUserInfoState must run first, or both checks see NOT_SUBMIT.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.extension.handleResponse
import model.RealPersonAuthStatus
import app.state.UiEvent
import model.VerifyStatus
import app.state.ProfileViewState
import app.ui.widget.DialogState
import app.utils.DataStoreUtils
import com.evnomex.danbao.repo.model.request.UserRequest
import com.evnomex.danbao.repo.model.response.UserInfo
import com.evnomex.danbao.repo.model.response.WebPageConfigData
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Replaced whole by setUserInfoState, while updateUserInfo copies it and swaps only userInfo,
     * keeping every other field.
     */
    private val _userInfoState = mutableStateOf(ProfileViewState())
    val userInfoState: State<ProfileViewState> = _userInfoState

    /**
     * Separate from uiState.isShow: ShowDialog, DismissDialog and HideDialog change this flag,
     * while OpenDialog and CloseDialog change the sheet.
     */
    private val _dialogVisible = mutableStateOf(false)
    val dialogVisible: State<Boolean> = _dialogVisible

    private val _uiState = mutableStateOf(DialogState(maxLength = 10))
    val uiState: State<DialogState> = _uiState

    fun dispatch(action: ProfileAction) {
        when (action) {
            is ProfileAction.OpenDialog -> {
                // A null init opens the sheet with empty text, and the previous text is always
                // overwritten, so reopening never shows stale input.
                _uiState.value = _uiState.value.copy(
                    isShow = true,
                    currentValue = action.init ?: "",
                    currentBottomSheetType = action.dialogType
                )
            }

            ProfileAction.CloseDialog -> {
                _uiState.value = _uiState.value.copy(isShow = false)
            }

            is ProfileAction.UpdateDialogCurrentValue -> {
                _uiState.value = _uiState.value.copy(currentValue = action.value)
            }

            is ProfileAction.RefreshUserInfo -> {
                updateUserInfo(action.userInfo)
            }

            is ProfileAction.DismissDialog -> {
                setDialogVisible(false)
            }

            is ProfileAction.HideDialog -> {
                // Unlike DismissDialog, this also posts PopBackEvent through dismissDialog.
                dismissDialog()
            }

            is ProfileAction.ShowDialog -> {
                setDialogVisible(true)
            }

            ProfileAction.CheckRealNameAuth -> {
                // A missing userInfo or realNameAuth counts as NOT_SUBMIT, and a string naming no
                // VerifyStatus constant makes valueOf throw IllegalArgumentException.
                val auth = VerifyStatus.valueOf(
                    userInfoState.value.userInfo?.realNameAuth ?: VerifyStatus.NOT_SUBMIT.name
                )
                // PASS falls through and does nothing, WAIT_AUDIT only shows the under-review
                // message, and any other status requests the real-name auth route. Each return
                // leaves dispatch at once.
                if (auth != VerifyStatus.PASS) {
                    if (auth == VerifyStatus.WAIT_AUDIT) {
                        FlowBus.postAnnotated(viewModelScope, UiEvent.ShowMessageEvent(message = "审核中，请耐心等待！"))
                        return
                    }
                    FlowBus.postAnnotated(
                        viewModelScope,
                        UiEvent.FansFocusEvent(
                            route = "real_name_auth_route",
                        )
                    )
                    return
                }
            }

            ProfileAction.CheckRealPersonAuth -> {
                // Follows the same rules as the real-name check, using realPersonAuth, and leads
                // to the real-person auth route.
                val auth = RealPersonAuthStatus.valueOf(
                    userInfoState.value.userInfo?.realPersonAuth
                        ?: RealPersonAuthStatus.NOT_SUBMIT.name
                )
                if (auth != RealPersonAuthStatus.PASS) {
                    if (auth == RealPersonAuthStatus.WAIT_AUDIT) {
                        FlowBus.postAnnotated(viewModelScope, UiEvent.ShowMessageEvent(message = "审核中，请耐心等待！"))
                        return
                    }
                    FlowBus.postAnnotated(
                        viewModelScope,
                        UiEvent.FansFocusEvent(
                            route = "real_person_auth_route",
                        )
                    )
                    return
                }
            }

            ProfileAction.OpenInvite -> navigateToInvite()
            ProfileAction.NoAction -> {}
            ProfileAction.SubmitProfile -> {
                // Only the dialog text is sent, as selfIntroduction. The screen navigates back and the dialog
                // closes only on success, so a failed update leaves the dialog open.
                viewModelScope.launch {
                    // handleResponse gets this launch coroutine as its scope. onSuccess posts
                    // NavigateBack first and then hides the sheet, and no failure callback is
                    // given here.
                    repoApi.updateUser(
                        UserRequest(
                            selfIntroduction = uiState.value.currentValue
                        )
                    ).handleResponse(
                        scope = this,
                        onSuccess = {
                            FlowBus.postAnnotated(this@launch, UiEvent.NavigateBack)
                            _uiState.value = _uiState.value.copy(isShow = false)
                        })
                }
            }
        }
    }


    fun setUserInfoState(profileViewState: ProfileViewState) {
        _userInfoState.value = profileViewState
    }

    fun setDialogVisible(visible: Boolean) {
        _dialogVisible.value = visible
    }

    private fun updateUserInfo(newUserInfo: UserInfo) {
        setUserInfoState(
            userInfoState.value.copy(
                userInfo = newUserInfo
            )
        )
    }

    // Opens the invite page from the stored web page config, or reports that none is available.
    fun navigateToInvite() {
        // Reads the JSON stored under web_page_config and falls back to an empty string when
        // nothing is stored.
        val config = DataStoreUtils.getValue("web_page_config", "")
        try {
            // Any exception from Moshi is swallowed into null, so malformed config and a null
            // result both reach the trailing elvis and post InviteNotFound.
            moshi.adapter(WebPageConfigData::class.java).fromJson(config)
        } catch (e: Throwable) {
            null
        }?.let {
            // Takes the first entry whose type is INVITE and skips null entries. A null
            // pageConfigList also leaves pageItem null.
            val pageItem = it.pageConfigList?.firstOrNull { l ->
                l?.type == "INVITE"
            }
            // A bare return@let yields Unit, not null, so this branch posts InviteNotFound here
            // and the trailing elvis does not post it a second time.
            if (pageItem == null) {
                FlowBus.postAnnotated(viewModelScope, UiEvent.InviteNotFound)
                return@let
            }
            pageItem.path.let { path ->
                if (path == null) {
                    FlowBus.postAnnotated(viewModelScope, UiEvent.InviteNotFound)
                    return@let
                }
                // Joins baseUrl and path with no separator, so a baseUrl of a/ with path b gives
                // a/b, passed to web_view under the url key.
                FlowBus.postAnnotated(
                    viewModelScope,
                    UiEvent.OpenRouteEvent(
                        route = "web_view",
                        args = bundleOf("url" to it.baseUrl + path)
                    )
                )
            }
        } ?: FlowBus.postAnnotated(viewModelScope, UiEvent.InviteNotFound)

    }

    /**
     * Clears the visibility flag, then requests a back navigation, and leaves uiState untouched.
     */
    fun dismissDialog() {
        setDialogVisible(false)
        FlowBus.postAnnotated(viewModelScope, UiEvent.PopBackEvent)
    }
}
