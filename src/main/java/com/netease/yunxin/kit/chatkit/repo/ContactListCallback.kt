/*
 * Wraps a fixed friend list and its callback as a no-argument function, so calling it reports that
 * list as a success.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

internal class ContactListCallback(
    private val callback: FetchCallback<List<FriendInfo>>,
    private val friendInfoList: List<FriendInfo>,
) :
    () -> Unit {
    override fun invoke() {
        callback.onSuccess(friendInfoList)
    }
}
