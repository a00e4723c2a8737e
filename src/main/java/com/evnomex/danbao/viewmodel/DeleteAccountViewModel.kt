/*
 * Runs the delete-account screen: uiState only records whether the confirmation dialog is shown,
 * and onAction maps each UpdateDialogEvent to a dialog toggle, a pair of test messages, or the
 * account deletion. After a handled response, deleteAccount posts a success message and then a
 * back-navigation event on FlowBus.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.state.UiEvent
import app.extension.handleResponse
import app.state.DeleteAccountViewState
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteAccountViewModel @Inject constructor() : BaseViewModel() {
    var uiState by mutableStateOf(DeleteAccountViewState())
        private set

    private fun showTestMessages() {
        FlowBus.post(viewModelScope, ShareEvent.Loading)
        FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("test!!!"))
    }

    fun deleteAccount() {
        viewModelScope.launch {
            repoApi.deleteAccount().handleResponse(viewModelScope) {
                FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("注销成功"))
                FlowBus.post(viewModelScope, UiEvent.PopBackEvent)
            }
        }
    }

    fun onAction(action: UpdateDialogEvent) {
        when (action) {
            is UpdateDialogEvent.Idle -> showTestMessages()


            is UpdateDialogEvent.UpdateDialogShow -> uiState = uiState.copy(dialogShow = action.show)

            // Dismiss starts the deletion and leaves dialogShow unchanged; only UpdateDialogShow
            // changes it.
            UpdateDialogEvent.Dismiss -> deleteAccount()
        }
    }
}
