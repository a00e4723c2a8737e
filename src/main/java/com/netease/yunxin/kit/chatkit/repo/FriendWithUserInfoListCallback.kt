/*
 * Defers reporting a friend list as a success; the list is held by reference, so additions made
 * before invocation are included.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

internal class FriendWithUserInfoListCallback(
    private val callback: FetchCallback<List<FriendInfo>>,
    private val friendList: MutableList<FriendInfo>,
) :
    () -> Unit {

    override fun invoke() {
        callback.onSuccess(friendList)
    }
}
