/*
 * Backs the publish form. dispatch maps each PublishAction onto formState (text, image paths, city
 * and flags), onto imageState (the image preview), or onto a network call. Image paths arrive
 * through the upload callback, can be reordered by drag and can be removed from the grid or the
 * preview. OnSaveClick joins the paths with commas into PubDynamicRequest together with the text.
 * On success it posts a message and requests the social_circle_mine route, dropping the form from
 * the back stack.
 */
package com.evnomex.danbao.viewmodel

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.extension.handleResponse
import app.extension.logDebug
import common.DocumentType
import app.state.UiEvent
import app.state.PubDynamicViewState
import app.ui.widget.ImagePreviewPageViewState
import com.evnomex.danbao.repo.model.request.PubDynamicRequest
import com.evnomex.danbao.utils.FlowBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PubDynamicViewModel @Inject constructor() : BaseViewModel() {
    private val _formState = mutableStateOf(PubDynamicViewState())
    val formState: State<PubDynamicViewState> = _formState

    private val _imageState = mutableStateOf(ImagePreviewPageViewState())
    val imageState: State<ImagePreviewPageViewState> = _imageState
    val snackbarHostState: SnackbarHostState


    init {
        snackbarHostState = SnackbarHostState()
    }

    fun dispatch(action: PublishAction) {
        when (action) {
            is PublishAction.UploadImagesToQiniu -> {
                // The first callback only logs the index and local URI. The second appends each
                // uploaded path to the end of dynamicImages and ignores its index, so the list
                // follows the order in which the callbacks fire.
                uploadImagesToQiniu(DocumentType.Image, action.list, { i, localUri ->
                    showToast(i, localUri)
                }) { i, path ->
                    addImageItem(i, path)
                }
            }

            is PublishAction.OnPublishClick -> sendTestMessages()

            is PublishAction.UpdateDynamicText -> {
                setFormState(
                    formState.value.copy(
                        dynamicText = action.value
                    )
                )
            }
            is PublishAction.ImageItemClick -> {
                // Opens the preview at the tapped index with a delete button. onSure removes the
                // page index it receives but leaves the preview open, while onDismissRequest only
                // hides it.
                setImageState(
                    imageState.value.copy(
                        visible = true,
                        initialPage = action.index,
                        sureButtonText = "删除",
                        sureButtonClickable = true,
                        onDismissRequest = {
                            hideImageDialog()
                        },
                        onSure = {
                            removeImageAt(it)
                        },
                        showBottomController = true
                    )
                )
            }

            is PublishAction.ImageItemDeleteClick -> {
                removeImageAt(action.index)
            }

            PublishAction.OnSaveClick -> {
                viewModelScope.launch {
                    // Reads the text and paths when the coroutine runs. For example, paths x and y
                    // are sent as x,y.
                    val dynamicTest = formState.value.dynamicText
                    val imageList =
                        formState.value.dynamicImages.joinToString(",")
                    val request =
                        PubDynamicRequest(
                            dynamicImages = imageList,
                            dynamicTitle = dynamicTest
                        )
                    // On success, the popUpTo block with inclusive set makes Navigation remove
                    // pub_dynamic and everything above it, so Back does not return to the form.
                    repoApi.publishDynamic(
                        request = request
                    ).handleResponse(
                        scope = viewModelScope,
                        onSuccess = {
                            FlowBus.postAnnotated(viewModelScope, UiEvent.ShowMessageEvent("发布成功"))
                            FlowBus.postAnnotated(
                                viewModelScope,
                                UiEvent.FansFocusEvent(route = "social_circle_mine") {
                                    popUpTo("pub_dynamic") {
                                        inclusive = true
                                    }
                                }
                            )
                        }
                    )
                }
            }

            is PublishAction.UpdateDragImageData -> {
                // Builds a new list instead of mutating the stored one, so the state receives a
                // different list value.
                val modifiableList = _formState.value.dynamicImages.toMutableList()
                val from = action.from
                val to = action.to
                // Move the dragged item to its new position.
                val movedArea = modifiableList.removeAt(from)
                // to indexes the list after removal. Moving from 0 to 2 on a,b,c,d gives b,c,d,
                // then b,c,a,d. An index outside the list throws IndexOutOfBoundsException.
                modifiableList.add(to, movedArea)
                _formState.value = _formState.value.copy(
                    dynamicImages = modifiableList
                )
            }

            is PublishAction.UpdateCity -> {
                _formState.value =
                    _formState.value.copy(
                        city = action.city
                    )
            }

            is PublishAction.OnCancelClick -> {
                // Flipping refreshTrigger gives formState a changed value on every tap, even when
                // no other field changes.
                _formState.value = _formState.value.copy(
                    refreshTrigger = !_formState.value.refreshTrigger
                )
            }

            is PublishAction.OnDiscardClick -> {
                // Makes the same toggle and also turns showLocationPermissionRequester on. Nothing
                // in this class turns it back off.
                _formState.value = _formState.value.copy(
                    refreshTrigger = !_formState.value.refreshTrigger, showLocationPermissionRequester = true
                )
            }
        }
    }

    private fun removeImageAt(index: Int) {
        // Removes by position, not by value, so duplicate paths stay. An out-of-range index leaves
        // the list unchanged. For example, a,b,c with index 1 gives a,c.
        val newDynamicImages = _formState.value.dynamicImages.filterIndexed { cIndex, _ ->
            cIndex != index
        }
        setFormState(
            formState.value.copy(
                dynamicImages = newDynamicImages
            )
        )
    }

    private fun hideImageDialog() {
        setImageState(
            imageState.value.copy(
                visible = false
            )
        )
    }

    private fun showToast(i: Int, localUri: String) {
        "$i$localUri".logDebug()
    }

    private fun addImageItem(i: Int, path: String) {
        setFormState(
            _formState.value.copy(
                dynamicImages = _formState.value.dynamicImages + path
            )
        )
    }

    private fun sendTestMessages() {
        // Posts an EditProfileAction on the same FlowBus used for UiEvent values, then posts a
        // message event.
        FlowBus.postAnnotated(
            viewModelScope,
            EditProfileAction.OnRefreshClick
        )
        FlowBus.postAnnotated(
            viewModelScope,
            UiEvent.ShowMessageEvent("test!!!")
        )
    }

    /**
     * Both setters replace the whole state, so callers copy the current value first to keep the
     * other fields.
     */
    fun setImageState(viewState: ImagePreviewPageViewState) {
        _imageState.value = viewState
    }

    fun setFormState(viewState: PubDynamicViewState) {
        _formState.value = viewState
    }

}
