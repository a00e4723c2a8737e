/*
 * Handles the real-person verification screen through dispatch. An upload event first sends the
 * picked image through the inherited uploadImageToQiniu helper with its path, name and MIME type,
 * then submits the returned URL in a RealPersonAuthRequest. On response it posts three UI events
 * on the shared FlowBus. A reset event posts an idle state and a fixed message instead.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import common.DocumentType
import app.state.UiEvent
import app.extension.handleResponse
import app.state.RealPersonAuthViewState
import com.evnomex.danbao.repo.model.request.RealPersonAuthRequest
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RealPersonAuthViewModel @Inject constructor(
) : BaseViewModel() {

    var uiState by mutableStateOf(RealPersonAuthViewState())
        private set

    val snackbarHostState = SnackbarHostState()

    fun dispatch(action: RealPersonAuthEvent) {
        when (action) {
            is RealPersonAuthEvent.UploadRealPersonAuthImage -> {
                // The callback receives the uploaded image's URL, so submission can only start
                // after the upload hands it over. The request runs in viewModelScope and is
                // cancelled along with the view model.
                uploadImageToQiniu(DocumentType.Image, action.path, action.name, action.mimeType) { imageUrl ->
                    viewModelScope.launch {
                        // The block given to handleResponse posts these in order: a success
                        // message, a back navigation, then a dismiss.
                        repoApi.submitRealPersonAuth(RealPersonAuthRequest(imageUrl)).handleResponse(viewModelScope) {
                            FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("提交成功！"))
                            FlowBus.post(viewModelScope, UiEvent.NavigateBack)
                            FlowBus.post(viewModelScope, UiEvent.Dismiss)
                        }
                    }
                }
            }

            is RealPersonAuthEvent.Reset -> {
                // Reset makes no request and posts only the default events.
                postDefaultEvents()
            }
        }
    }

    private fun postDefaultEvents() {
        FlowBus.post(viewModelScope, RealPersonAuthState.Idle)
        FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("test!!!"))
    }
}
