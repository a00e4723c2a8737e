/*
 * User info events: refresh carries a new UserInfo; clear and reload carry nothing.
 */
package com.evnomex.danbao.viewmodel

import com.evnomex.danbao.repo.model.response.UserInfo

sealed class UserInfoEvent {

	data class RefreshUserInfoEvent(val userInfo: UserInfo): UserInfoEvent()

	object ClearUserInfoEvent: UserInfoEvent()

	object ReloadUserInfoEvent: UserInfoEvent()

}
