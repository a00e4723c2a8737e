/*
 * Holds the feedback screen's state: the typed text and image strings in uiState, and the
 * image-preview dialog settings in dialogState. The UI sends ContentEvent actions to dispatch,
 * which edits these states or calls openAlbum and uploadImagesToQiniu. The upload call gets
 * showItemText and addItem as callbacks, and addItem appends each string it receives to images.
 * submitAdvise sends the content and images as an AdviseRequest. User messages and the Dismiss
 * event are posted through FlowBus.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.evnomex.danbao.repo.model.request.AdviseRequest
import com.evnomex.danbao.repo.model.response.BasePageResult
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.ContentEvent.OnImageItemClick
import com.evnomex.danbao.viewmodel.ContentEvent.OnImageItemDeleteClick
import com.evnomex.danbao.viewmodel.ContentEvent.OpenAlbum
import com.evnomex.danbao.viewmodel.ContentEvent.ResetImages
import com.evnomex.danbao.viewmodel.ContentEvent.ResetState
import com.evnomex.danbao.viewmodel.ContentEvent.UpdateContent
import com.evnomex.danbao.viewmodel.ContentEvent.UploadImagesToQiniu
import com.evnomex.danbao.viewmodel.ProfileUiState.ProfileIdle
import dagger.hilt.android.lifecycle.HiltViewModel
import common.DocumentType
import app.state.UiEvent.Dismiss
import app.state.UiEvent.ShowMessageEvent
import app.extension.handleResponse
import app.extension.logDebug
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.state.AdviseViewState
import app.ui.widget.ImagePreviewPageViewState

@HiltViewModel
class AdviseViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Only this class can replace the state, and each change makes a copy so that Compose sees a
     * new value.
     */
    var uiState by mutableStateOf(AdviseViewState())
        private set
    var dialogState by mutableStateOf(ImagePreviewPageViewState())
    val snackbarHostState = SnackbarHostState()
    private fun hideDialog() {
        dialogState = dialogState.copy(visible = false)
    }

    /**
     * Keeps every element except the one at index, so images [a, b, c] with index 1 become [a, c].
     * An index that is out of range leaves the list unchanged.
     */
    private fun removeItemAt(index: Int) {
        val newList = uiState.images.filterIndexed { itemIndex, _ ->
            itemIndex != index
        }
        uiState = uiState.copy(images = newList)
    }

    private fun showItemText(index: Int, item: String) {
        "${index}${item}".logDebug()
    }

    /**
     * Appends s to the end of images, and tag does not affect the result.
     */
    private fun addItem(tag: Int, s: String) {
        uiState = uiState.copy(images = uiState.images + s)
    }

    /**
     * 发送测试消息
     */
    private fun sendTestMessages() {
        FlowBus.postAnnotated(viewModelScope, ProfileIdle)
        FlowBus.postAnnotated(viewModelScope, ShowMessageEvent("test!!!"))
    }

    /**
     * 提交反馈信息
     */
    fun submitAdvise() {
        // Only an empty string is rejected here, so content made only of spaces is still sent.
        if (uiState.content.isEmpty()) {
            FlowBus.postAnnotated(viewModelScope, ShowMessageEvent("请填写反馈或建议内容"))
        } else viewModelScope.launch {
            // Images are joined with commas, so the list [u1, u2] is sent as "u1,u2".
            val body = AdviseRequest(
                content = uiState.content,
                imgs = uiState.images.joinToString(",")
            )
            val apiResult = repoApi.submitAdvice(body)
            // The lambda gets the value that handleResponse passes to it.
            apiResult.handleResponse(viewModelScope) {
                // 显示成功提示
                showResult(it)
            }
        }
    }

    /**
     * 显示提交结果
     */
    private fun showResult(it: BasePageResult<Any>?) {
        FlowBus.postAnnotated(viewModelScope, ShowMessageEvent("提交成功"))
        FlowBus.postAnnotated(viewModelScope, Dismiss)
    }

    /**
     * This is the single entry point for UI events, and every branch works on this ViewModel's
     * state.
     */
    fun dispatch(action: ContentEvent) {
        when (action) {
            is ResetImages -> sendTestMessages()
            is OpenAlbum -> openAlbum(
                action.count,
                action.mediaPickerLauncher
            )

            is UploadImagesToQiniu -> uploadImagesToQiniu(
                DocumentType.Image,
                action.list,
                ::showItemText,
                ::addItem
            )

            is UpdateContent -> {
                uiState = uiState.copy(
                    content = action.value
                )
            }

            is OnImageItemClick -> {
                // Opens the preview at the tapped image. Its confirm button calls removeItemAt
                // with the index the dialog supplies, and closing the dialog only hides it.
                dialogState = dialogState.copy(
                    visible = true,
                    initialPage = action.index,
                    sureButtonText = "删除",
                    sureButtonClickable = true,
                    onDismissRequest = ::hideDialog,
                    onSure = ::removeItemAt,
                    showBottomController = true
                )
            }

            is OnImageItemDeleteClick -> {
                // Removes the image directly without opening the preview, using the same index
                // filter as removeItemAt.
                uiState = uiState.copy(images = uiState.images.filterIndexed { itemIndex, _ ->
                    itemIndex != action.index
                })
            }

            // ResetState starts a submission.
            ResetState -> submitAdvise()
        }
    }
}
