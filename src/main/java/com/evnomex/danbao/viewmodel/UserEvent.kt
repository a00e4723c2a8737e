/*
 * Defines a closed set of user events: initial, refresh, a refresh that carries new UserInfo,
 * logout and failure.
 */
package com.evnomex.danbao.viewmodel

import com.evnomex.danbao.repo.model.response.UserInfo

sealed class UserEvent{
    object Initial: UserEvent()
    data class RefreshUserInfo(val userInfo: UserInfo): UserEvent()
    object Refresh: UserEvent()
    object Logout: UserEvent()
    object Failure: UserEvent()
}
