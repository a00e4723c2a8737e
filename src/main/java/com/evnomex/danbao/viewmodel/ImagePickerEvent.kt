/*
 * Sealed set of seven image picker events, so a when over it must cover each; the index events
 * carry only an Int position.
 */
package com.evnomex.danbao.viewmodel

import androidx.activity.compose.ManagedActivityResultLauncher
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MediaResource

sealed class ImagePickerEvent {
    data class OnImageItemDeleteClick(val index: Int) : ImagePickerEvent()
    
    /**
     * Pairs the count with a Compose launcher whose input is a Matisse request and whose result is
     * a List of MediaResource.
     */
    data class OpenAlbum(
        val count: Int,
        val mediaPickerLauncher: ManagedActivityResultLauncher<Matisse, List<MediaResource>>
    ) : ImagePickerEvent()
    
    object ConfirmSelection : ImagePickerEvent()
    
    object ClearSelection : ImagePickerEvent()
    
    data class OnImageItemClick(val index: Int) : ImagePickerEvent()
    
    /**
     * The list is nullable, so handlers must cope with null as well as empty.
     */
    data class UploadImagesToQiniu(val list: List<MediaResource>?) : ImagePickerEvent()
    
    data class UpdateContent(val value: String) : ImagePickerEvent()
}
