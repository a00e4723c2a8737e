/*
 * Profile-screen events as subtypes of one sealed class, so a handler can match every case
 * exhaustively in a when expression.
 */
package com.evnomex.danbao.viewmodel

import android.content.ContentResolver
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MediaResource
import model.Gender
import ui.widget.OptionItem

sealed class ProfileEvent {
    object SubmitClicked : ProfileEvent()
    data class SelectSexOption(val sexValue: Gender) : ProfileEvent()
    /**
     * The date arrives as three separate option items rather than one combined value.
     */
    data class OnDateOptionChanged(val year: OptionItem, val month: OptionItem, val day: OptionItem) : ProfileEvent()
    data class UpdateNickName(val nickName: String) : ProfileEvent()
    data class UpdateInviteId(val InviteId: String) : ProfileEvent()
    data class UpdateWxchatAccount(val wxchat: String) : ProfileEvent()
    object LoadProfile : ProfileEvent()
    object CancelClicked : ProfileEvent()
    object DismissClicked : ProfileEvent()
    /**
     * Carries the activity-result launcher itself, so the handler can start the picker, whose
     * result is a list of MediaResource.
     */
    data class OpenAlbum(val mediaPickerLauncher: ManagedActivityResultLauncher<Matisse, List<MediaResource>>) : ProfileEvent()
    /**
     * A content Uri is read through a ContentResolver, so the resolver travels with it.
     */
    data class UploadAvatarByUri(val uri: Uri, val resolver: ContentResolver, val name: String, val mimetype: String) : ProfileEvent()
    data class UploadAvatarByPath(val path: String,val name: String, val mimetype: String) : ProfileEvent()
    /**
     * Same fields as UploadAvatarByPath; only the subtype decides which upload the handler
     * performs.
     */
    data class UploadAvatarToQiniu(val path: String,val name: String, val mimetype: String) : ProfileEvent()
}
