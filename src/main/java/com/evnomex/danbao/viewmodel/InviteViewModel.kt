/*
 * Keeps the invite screen's state: user info, share contents and an invite URL. dispatch handles
 * user-info events, including a share-contents reload from repoApi. markReady builds the URL from
 * a page config stored as JSON, or posts InviteUnavailable when none can be built.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.extension.handleResponse
import app.state.InviteViewState
import app.utils.DataStoreUtils
import app.state.UiEvent
import com.evnomex.danbao.repo.model.response.WebPageConfigData
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class InviteViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Replaced as a whole by setInviteState, so updates copy from getInviteState first.
     */
    private val _inviteState: MutableState<InviteViewState> = mutableStateOf(InviteViewState())
    fun getInviteState(): InviteViewState {
        return _inviteState.value
    }

    fun setInviteState(state: InviteViewState) {
        _inviteState.value = state
    }

    /**
     * Posts a picker-confirm event and then a fixed message.
     */
    private fun sendTestEvents() {
        FlowBus.postAnnotated(
            viewModelScope,
            event = PickerEvent.ConfirmPickerEvent
        )
        FlowBus.postAnnotated(
            viewModelScope,
            event = UiEvent.ShowMessageEvent("test!!!")
        )
    }

    fun dispatch(action: UserInfoEvent) {
        when (action) {
            is UserInfoEvent.ClearUserInfoEvent -> {
                sendTestEvents()
            }
            is UserInfoEvent.RefreshUserInfoEvent -> {
                setInviteState(getInviteState().copy(userInfo = action.userInfo))
            }
            is UserInfoEvent.ReloadUserInfoEvent -> {
                viewModelScope.launch {
                    val result = repoApi.getShareContents()
                    // A null body leaves shareContents unchanged.
                    result.handleResponse(scope = viewModelScope) {
                        it?.also {
                            setInviteState(getInviteState().copy(shareContents = it))
                        }
                    }
                }
            }
        }
    }

    override fun markReady() {
        // Build the invite URL from the stored web page config
        val rawWebConfig = DataStoreUtils.getValue("web_page_config", "")
        // runCatching turns a Moshi parse failure into null, which falls through to
        // InviteUnavailable.
        runCatching {
            moshi.adapter(WebPageConfigData::class.java).fromJson(rawWebConfig)
        }.getOrNull()?.let { config ->
            config.pageConfigList?.firstOrNull { it?.type == "INVITE" }?.path?.let { path ->
                val fullUrl = "${config.baseUrl}$path"
                setInviteState(getInviteState().copy(url = fullUrl))
                // Returning here is what keeps InviteUnavailable from being posted after a URL is
                // set.
                return
            }
        }

        FlowBus.postAnnotated(
            viewModelScope,
            event = UiEvent.InviteUnavailable
        )
    }
}
