/*
 * Predicate that keeps a friend only when its account is absent from the given account list,
 * compared by string equality.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo

internal class FriendInfoBlacklistFilter(private val blackAccountList: List<String>) :
    Function1<FriendInfo, Boolean> {
    override fun invoke(friendInfo: FriendInfo): Boolean {
        return !blackAccountList.contains(friendInfo.account)
    }
}
