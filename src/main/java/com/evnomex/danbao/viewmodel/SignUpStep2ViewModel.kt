/*
 * Drives the second sign-up step: UI actions arrive through handleAction, which opens and closes
 * metric bottom sheets, stages option picks, validates the form or navigates. All screen data sits
 * in one Compose snapshot state holding an immutable SignUpStep2ScreenState, which every handler
 * replaces through updateState with a copy. Sheet visibility and user-facing messages leave as
 * events posted on FlowBus, not as state. Submitting checks the four metrics and sends them with
 * updateUser; on success goMainPage fetches the user info, posts a connect event with the user id
 * and posts navigation to main/home.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.evnomex.danbao.repo.model.request.UserRequest
import com.evnomex.danbao.repo.model.response.UserInfo
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.extension.handleResponse
import kotlinx.coroutines.launch
import app.state.SignUpStep2ScreenState
import javax.inject.Inject
import ui.widget.OptionItem

/**
 * Sheet picks are staged in the itemCurrent* fields and only copied to height, weight, job or
 * income when the sheet closes.
 */
@HiltViewModel
class SignUpStep2ViewModel @Inject constructor(
) : BaseViewModel() {

    /**
     * Backed by Compose mutable state, so composables that read state recompose whenever
     * updateState assigns a new value.
     */
    private val _state = mutableStateOf(SignUpStep2ScreenState())
    /**
     * The getter reads the current value on each access, so every copy in the handlers starts from
     * the latest state.
     */
    val state: SignUpStep2ScreenState
        get() = _state.value

    /**
     * ShowBottomSheetAction submits the form and HideBottomSheetAction goes straight to the main
     * page; neither of them toggles a sheet directly.
     */
    fun handleAction(action: BottomSheetAction) {
        when (action) {
            is BottomSheetAction.CloseBottomSheetAction -> closeBottomSheet()
            is BottomSheetAction.OpenModalBottomSheetClick -> openBottomSheet(action.bottomSheetType)
            is BottomSheetAction.ShowBottomSheetAction -> nextButtonClick()
            is BottomSheetAction.HideBottomSheetAction -> goMainPage()
            is BottomSheetAction.OnModalBottomSheetValueChanged -> onOptionSelected(action.value)
        }
    }

    // Commits the item picked in the open bottom sheet to the matching field.
    private fun closeBottomSheet() {
        // The open sheet type picks which staged item is committed, and any other type commits the
        // income pick. For example, with WEIGHT open, weight becomes itemCurrentWeight and the
        // other three fields stay as they were.
        updateState(when (state.currentBottomSheetType) {
            model.MetricType.JOB -> {
                state.copy(job = state.itemCurrentJob)
            }
            model.MetricType.INCOME -> {
                state.copy(income = state.itemCurrentIncome)
            }
            model.MetricType.HEIGHT -> {
                state.copy(height = state.itemCurrentHeight)
            }
            model.MetricType.WEIGHT -> {
                state.copy(weight = state.itemCurrentWeight)
            }

            else -> state.copy(income = state.itemCurrentIncome)
        })

        // Hide is posted after the commit, so the state already holds the chosen value when the
        // sheet goes away.
        FlowBus.post(viewModelScope, BottomSheetEvent.Hide)
    }


    /**
     * This only stages the pick, and the visible field changes in closeBottomSheet. Any type
     * outside the four is staged into itemCurrentHeight.
     */
    private fun onOptionSelected(option: OptionItem) {
        updateState(
            when (state.currentBottomSheetType) {
                model.MetricType.HEIGHT -> {
                    state.copy(itemCurrentHeight = option)
                }
                model.MetricType.WEIGHT -> {
                    state.copy(itemCurrentWeight = option)
                }
                model.MetricType.JOB -> {
                    state.copy(itemCurrentJob = option)
                }
                model.MetricType.INCOME -> {
                    state.copy(itemCurrentIncome = option)
                }
                else -> state.copy(itemCurrentHeight = option)
            }
        )
    }

    fun goMainPage() {

        fun postUiEvent(userInfo: UserInfo?) {
            // A null user info or a null userid gives an empty id string.
            FlowBus.post(viewModelScope, app.state.UiEvent.ImConnectedEvent(userInfo?.userid?.toString() ?: ""))
        }

        // Navigation is posted from the same coroutine after handleResponse returns, so it is
        // posted after the user info request.
        viewModelScope.launch {
            repoApi.getUserInfo()
                .handleResponse(viewModelScope) { userInfo -> postUiEvent(userInfo) }

            FlowBus.post(this,
                app.state.UiEvent.FansFocusEvent("main/home") {
                    // Pops the back stack down to nav_router and keeps that entry. launchSingleTop
                    // avoids stacking a second main/home on top.
                    popUpTo("nav_router") {
                        inclusive = false
                        saveState = false
                    }
                    launchSingleTop = true
                    restoreState = false
                })
        }
    }

    /**
     * Fields are checked in the order height, weight, job, income. Only the first empty one is
     * reported, and the method returns before any request is sent.
     */
    fun nextButtonClick() {
        if (_state.value.height.rawValue.isEmpty()) {
            FlowBus.post(viewModelScope, app.state.UiEvent.ShowMessageEvent(
                "请选择你的身高"))
            return
        }
        if (_state.value.weight.rawValue.isEmpty()) {
            FlowBus.post(viewModelScope, app.state.UiEvent.ShowMessageEvent(
                "请选择你的体重"))
            return
        }
        if (_state.value.job.rawValue.isEmpty()) {
            FlowBus.post(viewModelScope, app.state.UiEvent.ShowMessageEvent(
                "请选择你的职业"))
            return
        }
        if (_state.value.income.rawValue.isEmpty()) {
            FlowBus.post(viewModelScope, app.state.UiEvent.ShowMessageEvent(
                "请选择你的收入"))
            return
        }
        viewModelScope.launch {
            // Height and weight are sent as integers, so their rawValue must be decimal digits or
            // toInt throws. Job and income are sent as raw strings.
            val height = _state.value.height.rawValue.toInt()
            val weight = _state.value.weight.rawValue.toInt()
            val job = _state.value.job.rawValue
            val income = _state.value.income.rawValue

            // goMainPage runs here only through the onSuccess callback.
            repoApi.updateUser(UserRequest(
                height = height, income = income, job = job, weight = weight)).handleResponse(this,
                onSuccess = GoMainPageCallback(this@SignUpStep2ViewModel))
        }
    }

    /**
     * Replaces the whole state with no merge, and it is public, so callers outside the class can
     * overwrite it too.
     */
    fun updateState(newState: SignUpStep2ScreenState) {
        _state.value = newState
    }

    /**
     * Each branch copies the staged item onto itself, so only currentBottomSheetType changes. An
     * earlier pick that was never committed is kept when the sheet reopens.
     */
    private fun openBottomSheet(bottomSheetType: model.MetricType) {
        updateState(when (bottomSheetType) {
            model.MetricType.HEIGHT -> {
                state.copy(currentBottomSheetType = bottomSheetType,
                    itemCurrentHeight = state.itemCurrentHeight)
            }
            model.MetricType.WEIGHT -> {
                state.copy(currentBottomSheetType = bottomSheetType,
                    itemCurrentWeight = state.itemCurrentWeight)
            }
            model.MetricType.JOB -> {
                state.copy(currentBottomSheetType = bottomSheetType,
                    itemCurrentJob = state.itemCurrentJob)
            }
            model.MetricType.INCOME -> {
                state.copy(currentBottomSheetType = bottomSheetType,
                    itemCurrentIncome = state.itemCurrentIncome)
            }
            else -> state.copy(currentBottomSheetType = bottomSheetType,
                itemCurrentHeight = state.itemCurrentHeight)
        })
        // Show is posted after the type is set, so the state already names the new sheet type when
        // the sheet appears.
        FlowBus.post(viewModelScope, BottomSheetEvent.Show)
    }

}
