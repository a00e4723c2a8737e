/*
 * Holds visitor log state and exposes two paging flows built once at construction, each over a
 * different repoApi list endpoint and scoped to viewModelScope. dispatch only reacts to
 * ViewEvent.Default, by posting a state and a message on FlowBus.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.api.PagerFactory
import app.state.UiEvent
import app.state.ViewEvent
import app.state.VisitorLogViewState
import com.evnomex.danbao.repo.model.response.VisitorLogItemData
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class VisitorLogViewModel @Inject constructor() : BaseViewModel() {

    var visitorLogState by mutableStateOf(VisitorLogViewState())
        private set

    fun dispatch(action: ViewEvent) {
        when (action) {
            is ViewEvent.Default -> {
                // Default is the only case handled here; it does nothing but post the bus events
                // below.
                postTestMessage()
            }
        }
    }

    private fun postTestMessage() {
        // The settings idle state is posted before the message, in that order.
        FlowBus.post(viewModelScope, SettingsUiState.SettingsIdle)
        FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("test!!!"))
    }

    /**
     * Created once with the ViewModel. request returns the function reference uncalled, and
     * PagerFactory receives viewModelScope.
     */
    val meLogs: Flow<PagingData<VisitorLogItemData>> =
        PagerFactory.pagedFlow(
            scope = viewModelScope,
            request = { repoApi::getVisitorMeLogList }
        )

    /**
     * Built the same way as meLogs, differing only in the endpoint reference passed as request.
     */
    val whomLogs: Flow<PagingData<VisitorLogItemData>> =
        PagerFactory.pagedFlow(
            scope = viewModelScope,
            request = { repoApi::getVisitorWhomLogMeList }
        )

}
