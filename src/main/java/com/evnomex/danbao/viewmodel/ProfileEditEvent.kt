/*
 * Sealed set of six profile edit events; the field updates carry the new string value, and
 * CancelEdit and SaveProfile carry nothing.
 */
package com.evnomex.danbao.viewmodel

import androidx.activity.compose.ManagedActivityResultLauncher
import github.leavesczy.matisse.MatisseCapture
import github.leavesczy.matisse.MediaResource

sealed class ProfileEditEvent {
    data class UpdateIdCardNumber(val idCardNumber: String) : ProfileEditEvent()
    
    object CancelEdit : ProfileEditEvent()
    
    data class UpdateName(val name: String) : ProfileEditEvent()
    
    /**
     * Launcher input is a MatisseCapture and its result a single MediaResource, unlike the List
     * result of the album launcher.
     */
    data class TakeCamera(val mediaPickerLauncher: ManagedActivityResultLauncher<MatisseCapture, MediaResource>) : ProfileEditEvent()
    
    object SaveProfile : ProfileEditEvent()
    
    /**
     * Path, name and mimetype are plain strings with no checks here.
     */
    data class UploadAvatarToQiniu(val path: String, val name: String, val mimetype: String) : ProfileEditEvent()
}
