/*
 * Actions a publish screen sends: submit or cancel, edit content and reason, open a Matisse picker
 * through a supplied launcher with a count, click or delete an image by index, and upload chosen
 * media.
 */
package com.evnomex.danbao.viewmodel

import androidx.activity.compose.ManagedActivityResultLauncher
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MediaResource

sealed class PublishAction2 {
    object SubmitAction : PublishAction2()
    object CancelAction : PublishAction2()
    data class UpdateContent(val content: String): PublishAction2()
    data class UpdateSelectReason(val reason : String): PublishAction2()
    data class OpenAlbum(
        val count: Int,
        val mediaPickerLauncher: ManagedActivityResultLauncher<Matisse, List<MediaResource>>
    ) : PublishAction2() {
    }
    data class ImageItemClick(
        val index: Int
    ) : PublishAction2() {
    }

    data class ImageItemDeleteClick(
        val index: Int
    ) : PublishAction2() {
    }

    data class UploadImagesToQiniu(val list: List<MediaResource>?): PublishAction2()
}
