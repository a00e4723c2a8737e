/*
 * Holds the contact-support form (question text plus a list of image strings) and an image preview
 * dialog as Compose state, and turns each ImagePickerEvent into a state change, an album or upload
 * call, or a submission. Upload success callbacks append to formState.images, while the inline
 * delete action and the preview dialog's sure button remove one entry by position. submitContact
 * sends the text and the comma-joined images through repoApi and reports the outcome as UiEvents
 * posted on FlowBus.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import common.DocumentType
import app.state.UiEvent
import app.extension.handleResponse
import app.extension.logDebug
import app.state.ContactKfViewState
import app.ui.widget.ImagePreviewPageViewState
import com.evnomex.danbao.repo.model.request.ContactRequest
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ContactKfViewModel @Inject constructor(
) : BaseViewModel() {

    /**
     * Only this class can replace the form; each edit assigns a new copy so Compose sees the
     * change and recomposes.
     */
    var formState by mutableStateOf(ContactKfViewState())
        private set

    /**
     * Unlike formState, this has a public setter, so callers may also replace the dialog state.
     */
    var dialogState by mutableStateOf(ImagePreviewPageViewState())

    fun submitContact() {
        // Only the text is checked: a form with images but no text is rejected, and a form with
        // text but no images is sent.
        if (formState.content.isEmpty()) {
            FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("请填写问题"))
            return

        }
        viewModelScope.launch {
            // Images are sent as one comma-joined string, e.g. ["a.jpg","b.jpg"] becomes
            // "a.jpg,b.jpg".
            repoApi.contactCustomerService(
                ContactRequest(
                    formState.content, formState.images.joinToString(",")
                )
            ).handleResponse(viewModelScope) {
                // The success message is posted before Dismiss, so it is queued before the screen
                // closes.
                FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("提交成功"))
                FlowBus.post(viewModelScope, UiEvent.Dismiss)
            }

        }


    }

    /**
     * This is the single entry point for the screen's actions; ClearSelection submits the form and
     * ConfirmSelection posts the test messages.
     */
    fun onAction(action: ImagePickerEvent) {
        when (action) {
            is ImagePickerEvent.ConfirmSelection -> showTestMessages()

            is ImagePickerEvent.OnImageItemClick -> dialogState = dialogState.copy(visible = true,
                initialPage = action.index,
                sureButtonText = "删除",
                sureButtonClickable = true,
                onDismissRequest = {
                    dialogState = dialogState.copy(visible = false,)
                },
                onSure = { index ->
                    removeImage(index)

                },
                showBottomController = true
            )

            is ImagePickerEvent.OnImageItemDeleteClick -> {
                // This filters by position, not by value, so for ["a","b","a"] with index 2 the
                // result is ["a","b"] and the first "a" stays.
                formState = formState.copy(
                    images = formState.images.filterIndexed { index, _ ->
                        index != action.index
                    },
                )
            }

            is ImagePickerEvent.OpenAlbum -> {
                openAlbum(
                    maxCount = action.count, mediaPickerLauncher = action.mediaPickerLauncher
                )
            }

            // This event name is mapped to submission, not to clearing the images.
            ImagePickerEvent.ClearSelection -> submitContact()

            is ImagePickerEvent.UpdateContent -> formState =
                formState.copy(content = action.value)

            is ImagePickerEvent.UploadImagesToQiniu -> {
                // Each file is handled through its own callback: a failure is only logged, and a
                // success adds that file's result to the form.
                uploadImagesToQiniu(qiniuTokenType = DocumentType.Image,
                    mediaList = action.list,
                    error = { index, item ->
                        showImageToast(index, item,)
                    },
                    success = {
                            index,
                            item,
                        ->
                        addImageItem(index, item)
                    })
            }

        }
    }

    private fun showTestMessages() {
        // ProfileIdle is posted first and the test message second.
        FlowBus.post(viewModelScope, ProfileUiState.ProfileIdle)
        FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("test!!!"))
    }

    private fun removeImage(index: Int) {
        // The preview dialog passes its current page index here, so the image deleted is the one
        // being viewed; the dialog stays visible.
        formState = formState.copy(
            images = formState.images.filterIndexed { i, _ -> i != index },
        )

    }

    private fun showImageToast(
        index: Int, item: String
    ) {
        // The index and item are joined with no separator, e.g. 2 and "x.jpg" log as "2x.jpg".
        logDebug("$index$item")
    }

    private fun addImageItem(index: Int, item: String) {
        // The index is not used: each uploaded item goes to the end of the list, so the order
        // follows the order of completion.
        formState = formState.copy(
            images = formState.images + item
        )
    }
}
