/*
 * Sealed set of image-preview events; ShowPreviewImage carries the whole preview state, SwitchPage
 * a page key, and the rest are bare signals.
 */
package com.evnomex.danbao.viewmodel

import app.ui.widget.ImagePreviewPageViewState

sealed class ImagePreviewEvent {
    object Load : ImagePreviewEvent()
    object Dismiss : ImagePreviewEvent()
    data class ShowPreviewImage(val imagePreviewPageViewState: ImagePreviewPageViewState) : ImagePreviewEvent()
    data class SwitchPage(val page: String) : ImagePreviewEvent()
    object Close : ImagePreviewEvent()
}
