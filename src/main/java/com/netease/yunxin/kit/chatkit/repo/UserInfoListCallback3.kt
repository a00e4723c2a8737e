/*
 * Defers reporting a user profile list as a success, so the list is delivered later by invoking
 * it.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

internal class UserInfoListCallback3(
    private val callback: FetchCallback<List<UserInfo>>,
    private val userInfoList: List<UserInfo>,
) :
    () -> Unit {
    override fun invoke() {
        callback.onSuccess(userInfoList)
    }
}
