/*
 * Same shape as UserInfoListCallback3: invoking it passes the held user list straight to the
 * callback's onSuccess.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

internal class UserInfoListCallback4(
    private val callback: FetchCallback<List<UserInfo>>,
    private val userInfoList: List<UserInfo>,
) :
    () -> Unit {
    override fun invoke() {
        callback.onSuccess(userInfoList)
    }
}
