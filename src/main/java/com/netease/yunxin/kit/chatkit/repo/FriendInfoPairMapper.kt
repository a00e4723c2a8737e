/*
 * Turns a friend into a pair of its account and the friend itself, for building a lookup keyed by
 * account.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo

internal object FriendInfoPairMapper : Function1<FriendInfo, Pair<String, FriendInfo>> {
    override fun invoke(friendInfo: FriendInfo): Pair<String, FriendInfo> {
        return Pair(friendInfo.account, friendInfo)
    }
}
