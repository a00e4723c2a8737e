/*
 * Holds the self-introduction being edited in Compose state and submits it through repoApi. The
 * screen sends EditAction values to onAction: UpdateValue replaces the content, DismissAction
 * submits it, and ClearAction posts a pair of events. Results reach the screen only as events
 * posted through postAnnotated, never as return values.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.extension.handleResponse
import app.state.SelfIntroductionEditViewState
import com.evnomex.danbao.repo.model.request.UserRequest
import com.evnomex.danbao.utils.FlowBus.postAnnotated
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.state.UiEvent

@HiltViewModel
class SelfIntroductionEditViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Backing Compose state; composables reading currentUiState subscribe to it, so each copy
     * assigned through the private setter triggers recomposition.
     */
    private val uiState = mutableStateOf(SelfIntroductionEditViewState())
    private fun sendTestEvents() {
        viewModelScope.postAnnotated(ProfileUiState.ProfileIdle)
        viewModelScope.postAnnotated(UiEvent.ShowMessageEvent("test!!!"))
    }

    var currentUiState: SelfIntroductionEditViewState
        get() = uiState.value
        private set(newState) {
            uiState.value = newState
        }

    fun onAction(action: EditAction) {
        when (action) {
            is EditAction.ClearAction -> {
                sendTestEvents()
            }

            is EditAction.DismissAction -> {
                updateSelfIntroduction()
            }

            is EditAction.UpdateValue -> {
               currentUiState=currentUiState.copy(content = action.value)
            }
        }
    }

    /**
     * 提交自我介绍
     */
    fun updateSelfIntroduction() {
        // Empty content stops the submit with a prompt and sends no request; whitespace-only text
        // is not empty and is sent as is.
        if (currentUiState.content.isEmpty()) {
            viewModelScope.postAnnotated(UiEvent.ShowMessageEvent("请填写自我介绍"))
            return
        }
        viewModelScope.launch {
            repoApi.updateUser(
                UserRequest(
                    selfIntroduction = currentUiState.content
                )
            ).handleResponse(this) {
                viewModelScope.postAnnotated(UiEvent.ShowMessageEvent("提交成功"))
                this@launch.postAnnotated(UiEvent.NavigateBack)
                viewModelScope.postAnnotated(UiEvent.Dismiss)

            }
        }
    }
}
