/*
 * Suspending step that pairs fetched user profiles with friends found by ContactRepo, then hands
 * the result to the callback on the main dispatcher.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FriendWithUserInfoMerge(
    private val param: List<UserInfo>?,
    private val callback: FetchCallback<List<FriendInfo>>,
) :
    suspend () -> Unit {
    override suspend fun invoke() {
        val friendList = arrayListOf<FriendInfo>()
        // Each account is looked up through ContactRepo; users with no friend entry are skipped,
        // and a null param yields an empty list.
        param?.forEach { userInfo: UserInfo ->
            val friend = ContactRepo.getFriend(userInfo.account)
            friend?.setUserInfo(userInfo)
            friend?.let {
                friendList.add(it)
            }
        }
        // deliver the merged list on the main thread
        withContext(Dispatchers.Main) { FriendWithUserInfoListCallback(callback, friendList).invoke() }
    }
}
