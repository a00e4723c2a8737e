/*
 * Sealed set of event messages, each carrying its inputs as fields, so a when over ContentEvent
 * can cover every case without an else branch.
 */
package com.evnomex.danbao.viewmodel

import androidx.activity.compose.ManagedActivityResultLauncher
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MediaResource

sealed class ContentEvent {
    data class OpenAlbum(
        val count: Int,
        val mediaPickerLauncher: ManagedActivityResultLauncher<Matisse, List<MediaResource>>
    ) : ContentEvent()

    /**
     * The list is nullable, so any handler of this event must also accept null.
     */
    data class UploadImagesToQiniu(val list: List<MediaResource>?) : ContentEvent()

    data class UpdateContent(val value: String) : ContentEvent()

    data class OnImageItemClick(val index: Int) : ContentEvent()

    data class OnImageItemDeleteClick(val index: Int) : ContentEvent()

    object ResetState : ContentEvent()

    object ResetImages : ContentEvent()
}
