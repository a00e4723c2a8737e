/*
 * Defers reporting a result list as a success; when the callback is null, invoking it does nothing
 * and the list is dropped.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

internal class FriendListCallback(
    private val callback: FetchCallback<List<FriendInfo>>?,
    private val result: List<FriendInfo>,
) : () -> Unit {
    override fun invoke() {
        callback?.onSuccess(result)
    }
}
