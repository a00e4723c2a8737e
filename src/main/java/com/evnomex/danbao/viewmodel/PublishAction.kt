/*
 * The publish screen's actions: image taps, deletes and drag reordering, text and city edits,
 * save, publish, cancel, discard, and a picked media batch to upload.
 */
package com.evnomex.danbao.viewmodel

import github.leavesczy.matisse.MediaResource

sealed class PublishAction {
    data class ImageItemClick(val index: Int) : PublishAction()
    data class ImageItemDeleteClick(val index: Int) : PublishAction()
    object OnSaveClick : PublishAction()
    object OnPublishClick : PublishAction()
    data class UpdateCity(val city: String) : PublishAction()
    /**
     * The destination index comes first and the source second.
     */
    data class UpdateDragImageData(val to: Int, val from: Int) : PublishAction()
    data class UpdateDynamicText(val value: String) : PublishAction()
    object OnCancelClick : PublishAction()
    object OnDiscardClick : PublishAction()
    data class UploadImagesToQiniu(val list: List<MediaResource>?) : PublishAction()
}
