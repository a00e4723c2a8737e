/*
 * Sealed set of actions for a user profile screen; data classes carry the inputs each action
 * needs, while object variants carry none. Because the hierarchy is sealed, an exhaustive when
 * expression over it must handle any added variant.
 */
package com.evnomex.danbao.viewmodel

import android.content.ContentResolver
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import com.evnomex.danbao.repo.model.response.UserInfo
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MediaResource
import model.ContactField
import model.MetricType
import ui.widget.OptionItem

sealed class UserProfileAction {

	object ResetAction: UserProfileAction()

	object DismissAction: UserProfileAction()

	object BackAction: UserProfileAction()

	/**
	 * Carries the launcher itself, so the handler can start the Matisse picker and receive a list
	 * of MediaResource.
	 */
	data class OpenAlbumAction(
		val mediaPickerLauncher: ManagedActivityResultLauncher<Matisse, List<MediaResource>>
	): UserProfileAction()

	data class OpenBottomSheetAction(
		val bottomSheetType: MetricType,
		val initialText: String?
	): UserProfileAction()

	/**
	 * A null initialText means no preset value.
	 */
	data class OpenDialogAction(
		val dialogType: ContactField,
		val initialText: String?,
		val maxLength: Int,
	): UserProfileAction()

	object RetryAction : UserProfileAction()

	data class RefreshUserInfoAction(val userInfo: UserInfo): UserProfileAction()

	data class PickerValueChangedAction(val value: OptionItem): UserProfileAction()

	data class UpdateDialogValueAction(val value: String): UserProfileAction()

	data class UploadAvatarByPathAction(
		val path: String,
		val name: String,
		val mimetype: String,
	): UserProfileAction()

	/**
	 * Unlike the path variant, this one carries the ContentResolver needed to read the Uri's
	 * content.
	 */
	data class UploadAvatarByUriAction(
		val uri: Uri,
		val resolver: ContentResolver,
		val name: String,
		val mimetype: String,
	): UserProfileAction()

}
