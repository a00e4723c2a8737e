/*
 * Sealed set of image-list events, each carrying its inputs as fields, so a when over
 * ImageListEvent can list every case without an else branch.
 */
package com.evnomex.danbao.viewmodel

import androidx.activity.compose.ManagedActivityResultLauncher
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MediaResource

sealed class ImageListEvent {
    data class OpenAlbum(
        val count: Int,
        val mediaPickerLauncher: ManagedActivityResultLauncher<Matisse, List<MediaResource>>
    ) : ImageListEvent()

    data class UploadImagesToQiniu(val list: List<MediaResource>?) : ImageListEvent()

    data class InitImageList(val list: ArrayList<String>) : ImageListEvent()

    data class OnImageItemClick(val index: Int) : ImageListEvent()

    data class OnImageItemDeleteClick(val index: Int) : ImageListEvent()

    object ResetState : ImageListEvent()

    object ResetImages : ImageListEvent()

    /**
     * The constructor takes the target index first and the source index second, so positional
     * callers must pass them in that order.
     */
    data class UpdateDragImageData(val to: Int, val from: Int) : ImageListEvent()
}
