/*
 * Holds the state of a profile-editing screen and sends its field changes to the server. The state
 * is split into three Compose states: profile display, bottom-sheet picker and text dialog. Screen
 * actions enter through dispatch. A picker flow starts with onDateOrCitySelected, changes through
 * onPickerSelected and is sent by submitFieldUpdate. A dialog flow starts with showEditor, changes
 * through updateEditText and is sent by submitNicknameOrWechat. Each submit launches
 * repoApi.updateUser and, in the handleResponse block, posts navigation events through FlowBus.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.extension.handleResponse
import app.state.BottomSheetDataState
import app.state.IntroductionViewState
import app.ui.widget.DialogState
import ui.widget.OptionItem
import model.ContactField
import common.DocumentType
import model.Gender
import model.MetricType
import app.state.UiEvent
import com.evnomex.danbao.repo.model.request.UserRequest
import com.evnomex.danbao.repo.model.response.UserInfo
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class IntroductionViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Screen-facing copy of the user's profile. refreshUserInfo replaces it whole through copy.
     */
    private val _userInfoState: MutableState<IntroductionViewState> = mutableStateOf(IntroductionViewState())

    /**
     * Picker selection plus the MetricType being edited; submitFieldUpdate reads both.
     */
    private val _pickerState: MutableState<BottomSheetDataState> = mutableStateOf(BottomSheetDataState())

    /**
     * Text dialog visibility, text, length limit and the ContactField being edited.
     */
    private val _editState: MutableState<DialogState> = mutableStateOf(DialogState())
    val snackbarHostState = SnackbarHostState()

    /**
     * BackAction sends the picker value and DismissAction sends the dialog text. ResetAction only
     * hides the dialog, so its text is dropped unsent.
     */
    fun dispatch(action: UserProfileAction) {
        when (action) {
            is UserProfileAction.RetryAction -> {
                sendTestEvents()
            }
            is UserProfileAction.RefreshUserInfoAction -> {
                refreshUserInfo(action.userInfo)
            }
            is UserProfileAction.PickerValueChangedAction -> {
                onPickerSelected(action.value)
            }
            is UserProfileAction.OpenBottomSheetAction -> {
                onDateOrCitySelected(action.bottomSheetType, action.initialText)
            }
            is UserProfileAction.BackAction -> {
                submitFieldUpdate()
            }
            is UserProfileAction.ResetAction -> {
                setEditState(editState.copy(isShow = false))
            }
            is UserProfileAction.UpdateDialogValueAction -> {
                updateEditText(action.value)
            }
            is UserProfileAction.DismissAction -> {
                submitNicknameOrWechat()
            }
            is UserProfileAction.OpenDialogAction -> {
                showEditor(action.dialogType, action.initialText, action.maxLength)
            }
            is UserProfileAction.OpenAlbumAction -> {
                openAlbum(
                    mediaPickerLauncher = action.mediaPickerLauncher,
                )
            }
            is UserProfileAction.UploadAvatarByPathAction -> {
                uploadImageByPath(
                    qiniuTokenType = DocumentType.Avatar,
                    path = action.path,
                    name = action.name,
                    mimeType = action.mimetype,
                )
            }
            is UserProfileAction.UploadAvatarByUriAction -> {
                uploadImageByUri(
                    qiniuTokenType = DocumentType.Avatar,
                    uri = action.uri,
                    resolver = action.resolver,
                    name = action.name,
                    mimeType = action.mimetype,
                )
            }
        }
    }

    /**
     * Posts a dismiss effect and then a fixed message, both on viewModelScope.
     */
    private fun sendTestEvents() {
        FlowBus.postAnnotated(
            viewModelScope,
            event = UiEffect.DismissEffect
        )
        FlowBus.postAnnotated(
            viewModelScope,
            event = UiEvent.ShowMessageEvent("test!!!")
        )
    }

    // Index of the option whose label matches value, else the type's default index.
    fun findOptionIndex(type: MetricType, value: String?): Int {
        // The matched position is later used as a list index into type.options, so each option's
        // position must equal its index there. A null or unknown value falls back to defaultIndex.
        return type.options.find { it.label == value }?.position
            ?: type.defaultIndex
    }

    /**
     * Read-only views of the backing states. Reading them inside composition lets Compose observe
     * changes.
     */
    val pickerState: BottomSheetDataState
        get() = _pickerState.value

    val editState: DialogState
        get() = _editState.value

    val userInfoState: IntroductionViewState
        get() = _userInfoState.value


    fun submitNicknameOrWechat() {
        // Dialog types other than NICKNAME and WECHAT submit nothing.
        when (editState.currentBottomSheetType) {
            ContactField.NICKNAME -> {
                requestUpdateUserInfoByDialog(UserRequest(nickname = editState.currentValue))
            }

            ContactField.WECHAT -> {
                requestUpdateUserInfoByDialog(UserRequest(wechat = editState.currentValue))
            }

            else -> Unit
        }
    }

    fun submitFieldUpdate() {
        // Height and weight go through toInt, so a non-integer rawValue such as "170.5" throws
        // NumberFormatException. The other types send the string unchanged.
        val rawValue = pickerState.current.rawValue
        // MetricType values not listed here send no request.
        when (pickerState.currentBottomSheetType) {
            MetricType.HEIGHT -> requestUpdateUserInfoByBottomSheet(
                UserRequest(height = rawValue.toInt())
            )

            MetricType.WEIGHT -> requestUpdateUserInfoByBottomSheet(
                UserRequest(weight = rawValue.toInt())
            )

            MetricType.JOB -> requestUpdateUserInfoByBottomSheet(UserRequest(job = rawValue))
            MetricType.INCOME -> requestUpdateUserInfoByBottomSheet(UserRequest(income = rawValue))
            MetricType.CHARM -> requestUpdateUserInfoByBottomSheet(UserRequest(charm = rawValue))
            MetricType.SEX -> requestUpdateUserInfoByBottomSheet(UserRequest(sex = rawValue))
            MetricType.Birth -> requestUpdateUserInfoByBottomSheet(UserRequest(birthday = rawValue))
            MetricType.City -> requestUpdateUserInfoByBottomSheet(UserRequest(city = rawValue))
            MetricType.MARRIED_STATUS -> requestUpdateUserInfoByBottomSheet(
                UserRequest(
                    life = rawValue
                )
            )

            else -> Unit
        }

    }

    /**
     * Each setter replaces the whole state object, so callers must copy from the current value to
     * keep other fields.
     */
    fun setPickerState(state: BottomSheetDataState) {
        _pickerState.value = state
    }

    fun setEditState(state: DialogState) {
        _editState.value = state
    }

    fun setUserInfoState(state: IntroductionViewState) {
        _userInfoState.value = state
    }

    fun updateEditText(text: String) {
        val current = editState
        setEditState(
            current.copy(
                currentValue = text
            )
        )
    }

    /**
     * Changes only the selection; the MetricType set when the sheet opened stays.
     */
    fun onPickerSelected(option: OptionItem) {
        val currentPicker = pickerState
        setPickerState(currentPicker.copy(current = option))
    }

    /**
     * Birth and City take free values, not list entries. They get an OptionItem built from the
     * value, or fixed defaults when it is null, with position -1 since it belongs to no list.
     * Other types look the value up in type.options.
     */
    fun onDateOrCitySelected(type: MetricType, value: String?) {
        when (type) {
            MetricType.Birth, MetricType.City -> {
                when (type) {
                    MetricType.Birth -> setPickerState(
                        pickerState.copy(
                            current = OptionItem(value ?: "1995-01-01", value ?: "1995-01-01", -1),
                            currentBottomSheetType = type
                        )
                    )

                    MetricType.City -> setPickerState(
                        pickerState.copy(
                            current = OptionItem(value ?: "山东省", value ?: "济南市", -1),
                            currentBottomSheetType = type
                        )
                    )

                    else -> {}
                }
            }

            else -> {
                val option = type.options[findOptionIndex(type, value)]
                setPickerState(pickerState.copy(current = option, currentBottomSheetType = type))
            }
        }
        // Posted after every type, including Birth and City.
        FlowBus.postAnnotated(viewModelScope, event = UiEffect.NavigateBackEffect)
    }

    /**
     * A null text opens the dialog empty. Without a maxLength argument the limit is 50.
     */
    fun showEditor(type: ContactField, text: String?, maxLength: Int = 50) {
        setEditState(
            editState.copy(
                isShow = true,
                currentValue = text ?: "",
                maxLength = maxLength,
                currentBottomSheetType = type
            )
        )
    }

    /**
     * A null sex, or one not exactly matching a Gender constant name, keeps the current value. Weight
     * and height are truncated, not rounded: 62.8 becomes "62KG", and null becomes "".
     */
    fun refreshUserInfo(userInfo: UserInfo) {
        // Writes to standard output on every refresh.
        System.out.println("refreshUserInfo")
        val current = userInfoState
        setUserInfoState(
            current.copy(
                avatar = userInfo.avatar,
                nickname = userInfo.nickname,
                sex = userInfo.sex?.let { s -> enumValues<Gender>().find { it.name == s }?.label } ?: current.sex,
                birthday = userInfo.birthday,
                weight = userInfo.weight?.let { "${it.toInt()}KG" } ?: "",
                height = userInfo.height?.let { "${it.toInt()}CM" } ?: "",
                job = userInfo.job,
                income = userInfo.income,
                life = userInfo.life,
                city = userInfo.city,
                charm = userInfo.charm,
                selfIntroduction = userInfo.selfIntroduction,
                wechat = userInfo.wechat,
                photoImages = userInfo.photoImages
            )
        )
    }

    fun requestUpdateUserInfoByBottomSheet(userRequest: UserRequest) {
        // The request runs in viewModelScope and is cancelled with the ViewModel.
        viewModelScope.launch {
            val userResult = repoApi.updateUser(request = userRequest)
            userResult.handleResponse(scope = this) {
                // NavigateBack is posted on the launched coroutine's scope, while the toast effect
                // goes on viewModelScope.
                FlowBus.postAnnotated(
                    this,
                    event = UiEvent.NavigateBack
                )
                FlowBus.postAnnotated(
                    viewModelScope,
                    event = UiEffect.ShowToastEffect
                )
            }

        }
    }

    fun requestUpdateUserInfoByDialog(userRequest: UserRequest) {
        viewModelScope.launch {
            val userResult = repoApi.updateUser(request = userRequest)
            userResult.handleResponse(scope = this) {
                // The dialog is hidden only inside the handleResponse block, after NavigateBack is
                // posted.
                FlowBus.postAnnotated(
                    this,
                    event = UiEvent.NavigateBack
                )
                setEditState(editState.copy(isShow = false))
            }

        }
    }

}
