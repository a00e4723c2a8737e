/*
 * Keeps an editable list of gallery image strings and a full-screen preview state as Compose
 * state, both changed through dispatch. Each ImageListEvent either rewrites the list by copying
 * the state, opens the album or starts uploads, whose success callbacks append items to the list.
 * The preview's callbacks write back into both states, so deleting from the preview removes the
 * image at the shown page. ResetState saves the non-blank images to the user's profile through
 * repoApi. On success it posts a message, then navigation back, then dismiss, on FlowBus.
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
import app.extension.logDebug
import app.state.UploadUserGalleryViewState
import app.ui.widget.ImagePreviewPageViewState
import com.evnomex.danbao.repo.model.request.UserRequest
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class UploadUserGalleryViewModel @Inject constructor(

) : BaseViewModel() {
    /**
     * Only dispatch replaces it, always with a copy, so each change is a new value that Compose
     * observes.
     */
    var galleryState by mutableStateOf(UploadUserGalleryViewState())
        private set
    var uploadState by mutableStateOf(ImagePreviewPageViewState())


    val snackbarHostState = SnackbarHostState()

    fun dispatch(action: ImageListEvent) {
        when (action) {
            is ImageListEvent.ResetImages -> {
                // ResetImages leaves the list untouched and only posts the two bus events of
                // postTestMessage.
                postTestMessage()
            }

            is ImageListEvent.UpdateDragImageData -> {
                val images = galleryState.images.toMutableList()
                // removeAt runs first, so action.to indexes the shortened list: [a,b,c] with from
                // 0, to 2 gives [b,c] and then [b,c,a]; an index out of range throws.
                images.add(action.to, images.removeAt(action.from))
                galleryState = galleryState.copy(images = images)
            }

            is ImageListEvent.OnImageItemClick -> {
                // onSure drops the image at the page index the preview reports but leaves visible
                // as it is; only onDismissRequest hides the preview.
                uploadState = uploadState.copy(
                    visible = true,
                    initialPage = action.index,
                    sureButtonText = "删除",
                    sureButtonClickable = true,
                    onDismissRequest = { uploadState = uploadState.copy(visible = false) },
                    onSure = { position ->
                        galleryState = galleryState.copy(
                            images = galleryState.images.filterIndexed { index, _ ->
                                index != position
                            })
                    },
                    showBottomController = true
                )
            }

            is ImageListEvent.OnImageItemDeleteClick -> {
                // An index matching no element removes nothing.
                galleryState = galleryState.copy(
                    images = galleryState.images.filterIndexed { index, _ ->
                        index != action.index
                    })
            }

            is ImageListEvent.OpenAlbum -> {
                openAlbum(action.count, action.mediaPickerLauncher)
            }

            is ImageListEvent.UploadImagesToQiniu -> {
                // Each successful item is appended at the end of the current list; failures are
                // only logged and add nothing.
                uploadImagesToQiniu(
                    DocumentType.Image,
                    action.list,
                    error = {
                        imagePath, item ->
                        logDebug("${imagePath}${item}")
                    },
                    success = { string, item ->
                        galleryState = galleryState.copy(images = galleryState.images + item)
                    }
                )
            }

            ImageListEvent.ResetState -> {
                // Only non-blank photo urls are saved to the user's profile
                if (galleryState.images.any { it.isNotBlank() }) {
                    viewModelScope.launch {
                        // Blank entries are dropped before joining, e.g. ["a","","b"] is sent as
                        // "a,b".
                        val validImages = galleryState.images.filter { it.isNotBlank() }
                        repoApi.updateUser(
                            UserRequest(
                                photoImages = validImages.joinToString(",")
                            )
                        ).handleResponse(viewModelScope) {
                            // These three events go out only inside the success block of
                            // handleResponse, in this order.
                            FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("上传成功"))
                            FlowBus.post(viewModelScope, UiEvent.NavigateBack)
                            FlowBus.post(viewModelScope, UiEvent.Dismiss)
                        }
                    }
                } else {
                    // An empty or all-blank list sends no request.
                    FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("请先上传照片"))
                }
            }

            is ImageListEvent.InitImageList -> {
                // Replaces the whole list, discarding any reordering or uploads made so far.
                galleryState = galleryState.copy(images = action.list)
            }
        }
    }

    private fun postTestMessage() {
        FlowBus.post(viewModelScope, DraftUiState.DraftIdle)
        FlowBus.post(viewModelScope, UiEvent.ShowMessageEvent("test!!!"))
    }


}
