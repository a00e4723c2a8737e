/*
 * Sealed set of user-screen events: bare signals for loading, retry, dismissal and cache clearing,
 * plus data classes carrying a UserInfo or image-preview state.
 */
package com.evnomex.danbao.viewmodel

import app.ui.widget.ImagePreviewPageViewState
import com.evnomex.danbao.repo.model.response.UserInfo

sealed class UserEvent2 {
    object Load : UserEvent2()
    object Dismiss : UserEvent2()
    data class RefreshUserInfo(val userInfo: UserInfo) : UserEvent2()
    object Retry : UserEvent2()
    data class UpdateImagePreview(val imagePreviewPageViewState: ImagePreviewPageViewState) : UserEvent2()
    object ClearCache : UserEvent2()
}
