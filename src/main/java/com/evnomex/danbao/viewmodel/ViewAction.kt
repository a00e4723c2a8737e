/*
 * Sealed set of UI actions; object cases carry no data, and data-class cases carry the index,
 * user, id or context they need.
 */
package com.evnomex.danbao.viewmodel

import android.content.Context
import com.evnomex.danbao.repo.model.response.UserInfo

sealed class ViewAction {
    object TestAction : ViewAction()
    object DeleteAction : ViewAction()
    object RetryAction : ViewAction()
    object LoadMoreAction : ViewAction()
    data class OnPhotoPagerItemClick(val index: Int) : ViewAction()
    object CloseAction : ViewAction()
    data class RefreshUserInfo(val userInfo: UserInfo) : ViewAction()
    data class RequestOtherUserInfo(val userId: Int) : ViewAction()
    /**
     * finally defaults to an empty lambda, so callers may omit it.
     */
    data class SharePosterToWx(
        val conntext: Context,
        val finally: () -> Unit = {}
    ) : ViewAction()

    object ShareAction2 : ViewAction()
}
