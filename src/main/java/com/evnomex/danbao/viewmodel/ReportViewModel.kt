/*
 * Drives the report form for one user, whose id comes from the userId navigation argument. Each
 * form edit replaces reportState with a modified copy. Uploaded images are appended one by one as
 * each upload callback delivers its item. An image preview dialog can delete the image being
 * shown. CancelAction checks the reason, the text and that at least one image exists, in that
 * order, then submits them and posts a message and a dismiss event. SubmitAction only posts a
 * settings reset and a fixed message.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.DocumentType
import app.state.UiEvent
import app.extension.handleResponse
import app.extension.logDebug
import app.state.ReportViewState
import app.ui.widget.ImagePreviewPageViewState
import com.evnomex.danbao.repo.model.request.ReportRequest
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReportViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {


    var reportState by mutableStateOf(ReportViewState())
        private set
    /**
     * Holds the preview dialog's config together with its callbacks. Unlike reportState, it has a
     * public setter.
     */
    var dialogState by mutableStateOf(ImagePreviewPageViewState())
    val snackbarHostState = SnackbarHostState()

    /**
     * A missing argument falls back to "-1" and gives -1. A non-numeric string makes toInt throw
     * while the view model is being constructed.
     */
    val userId = (savedStateHandle.get<String>("userId") ?: "-1").toInt()

    fun dispatch(action: PublishAction2) {
        when (action) {
            is PublishAction2.UpdateSelectReason -> {
                reportState = reportState.copy(selectReason = action.reason)
            }

            is PublishAction2.ImageItemClick -> {
                // Opens the preview at the tapped image. Its delete button removes the image at
                // the index the dialog passes back, and dismissing only sets visible to false.
                dialogState = dialogState.copy(
                    visible = true,
                    initialPage = action.index,
                    sureButtonText = "删除",
                    sureButtonClickable = true,
                    onDismissRequest = { dialogState = dialogState.copy(visible = false) },
                    onSure = { index ->
                        reportState = reportState.copy(images = reportState.images.filterIndexed { index2, _ -> index2 != index })
                    },
                    showBottomController = true
                )
            }

            is PublishAction2.ImageItemDeleteClick -> {
                // Deletes by position as well. An out-of-range index leaves the list unchanged.
                reportState = reportState.copy(images = reportState.images.filterIndexed { index, _ -> index != action.index })
            }

            is PublishAction2.OpenAlbum -> {
                // The count and the launcher are passed unchanged to the inherited openAlbum.
                openAlbum(action.count, action.mediaPickerLauncher)
            }

            is PublishAction2.UpdateContent -> {
                reportState = reportState.copy(content = action.content)
            }

            is PublishAction2.UploadImagesToQiniu -> uploadImagesToQiniu(
                DocumentType.Image,
                action.list,
                { index, item -> logDebug("$index$item") },
                { _, item -> reportState = reportState.copy(images = reportState.images + item) }
            )

            is PublishAction2.CancelAction -> {
                // The checks stop at the first failure, so each tap shows at most one prompt. For
                // example, if both reason and content are blank, only the reason prompt appears.
                // isBlank also treats whitespace-only input as missing.
                if (reportState.selectReason.isBlank()) {
                    FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("请选择举报原因"))
                    return
                }
                if (reportState.content.isBlank()) {
                    FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("请填写详细说明"))
                    return
                }
                if (reportState.images.isEmpty()) {
                    FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("请上传证据截图"))
                    return
                }
                // The state fields are read when the request is built inside the coroutine. Images
                // are joined with commas, so [x, y] is sent as "x,y".
                viewModelScope.launch {
                        repoApi.report(
                            ReportRequest(
                                berepUserid = userId,
                                content = reportState.content,
                                imgs = reportState.images.joinToString(","),
                                reason = reportState.selectReason
                            )
                        ).handleResponse(viewModelScope
                    ) {
                        FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("提交成功"))
                        FlowBus.post(viewModelScope, UiEvent.Dismiss)
                    }
                }
            }

            is PublishAction2.SubmitAction -> {
                // This branch does not submit anything and only posts the default events.
                postDefaultEvents()
            }
        }
    }

    /**
     * Posts a settings reset action followed by a fixed message on FlowBus.
     */
    private fun postDefaultEvents() {
        FlowBus.post(viewModelScope, SettingsAction.ResetAction)
        FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("test!!!"))
    }

    /**
     * Runs the base ready handling first and then logs the resolved userId.
     */
    override fun markReady() {
        super.markReady()
        logDebug(userId, "initialize userId")
    }
}
