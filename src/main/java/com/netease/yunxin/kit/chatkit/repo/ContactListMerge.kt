/*
 * Attaches fetched user profiles to matching friends and appends those friends to the list
 * supplied at construction, which is also returned.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo

internal class ContactListMerge(
    private val friendInfoList: MutableList<FriendInfo>,
    private val friendInfoMap: Map<String, FriendInfo>,
) :
    Function1<List<UserInfo>?, List<FriendInfo>> {
    override fun invoke(param: List<UserInfo>?): List<FriendInfo> {
        // A null param adds nothing; accounts missing from the map are skipped, and a repeated
        // account appends the same friend twice.
        param?.forEach { userInfo ->
            friendInfoMap[userInfo.account]?.let { friendInfo ->
                friendInfo.userInfo = userInfo
                friendInfoList.add(friendInfo)
            }
        }
        return friendInfoList
    }
}
