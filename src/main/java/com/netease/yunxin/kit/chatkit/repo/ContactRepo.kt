/*
 * Gathers friend, blacklist, user-profile, team and system-notification operations from the IM SDK
 * providers into one static object, callable from Java through @JvmStatic. The asynchronous
 * methods start a fresh IO coroutine scope for each call and query the providers there. Results
 * reach the FetchCallback either through a switch to Dispatchers.Main or through toDispatchInform,
 * whose lambda reshapes the fetched value. Several methods merge data from two sources before
 * reporting: friend records get their userInfo filled from a profile lookup, and system
 * notifications get sender profiles and teams attached. The object holds no state besides its two
 * log tags, and the observer register/unregister pairs forward straight to the providers.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.team.model.CreateTeamResult
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamInfoResult
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.chatkit.utils.ConvertCallback
import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.FriendVerifyType
import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfo
import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfoStatus
import com.netease.yunxin.kit.corekit.im.model.UserField
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.AuthProvider
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.netease.yunxin.kit.corekit.im.provider.FriendObserver
import com.netease.yunxin.kit.corekit.im.provider.FriendProvider
import com.netease.yunxin.kit.corekit.im.provider.LoginSyncObserver
import com.netease.yunxin.kit.corekit.im.provider.SystemMessageInfoObserver
import com.netease.yunxin.kit.corekit.im.provider.SystemMessageProvider
import com.netease.yunxin.kit.corekit.im.provider.SystemUnreadCountObserver
import com.netease.yunxin.kit.corekit.im.provider.TeamObserverProvider
import com.netease.yunxin.kit.corekit.im.provider.TeamProvider
import com.netease.yunxin.kit.corekit.im.provider.UserInfoObserver
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider
import com.netease.yunxin.kit.corekit.im.utils.toDispatchInform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 联系人数据仓库
 */
object ContactRepo {

    /**
     * These are the second argument of every ALog.d call in this object. LIB_TAG is the first
     * argument for most calls, but a few user-info lookups log under "ChatKit" instead.
     */
    private const val TAG = "ContactRepo"
    private const val LIB_TAG = "ContactKit"

    /**
     * 获取好友关系信息
     */
    @JvmStatic
    fun getFriendList(
        accountList: List<String>,
        callback: FetchCallback<List<FriendInfo>>?
    ) {
        // Runs the synchronous getFriendList overload on an IO thread because it does one
        // FriendProvider lookup per account, then posts the list to the main thread. Only
        // onSuccess is ever called. Accounts that are not friends are dropped, so [a, b] where
        // only a is a friend yields a one-element list.
        CoroutineScope(Dispatchers.IO).launch {
            val resultList = getFriendList(accountList)
            ALog.d(LIB_TAG, TAG, "getFriendInfo${accountList.size}}")
            withContext(Dispatchers.Main) {
                callback?.onSuccess(resultList)
            }
        }
    }

    /**
     * 检查是不是黑名单
     * @param account 账号
     * @param callback 回调 是黑名单：true, 不是黑名单：false
     */
    @JvmStatic
    fun isBlackList(account: String, callback: FetchCallback<Boolean>) {
        // Each call creates its own IO scope, which nothing cancels. The blacklist check runs
        // there and the Boolean is handed back on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val blackList = FriendProvider.isBlack(account)
            ALog.d(LIB_TAG, TAG, "isBlackList:$account,$blackList")
            // Launching in a separate Main scope posts the callback without suspending the IO
            // coroutine, unlike the withContext switch used elsewhere. The callback still runs on
            // the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                callback.onSuccess(blackList)
            }
        }
    }

    /**
     * 检查是不是好友
     * @param account 账号
     * @param callback 回调 是好友：true, 不是好友：false
     */
    @JvmStatic
    fun isFriend(account: String, callback: FetchCallback<Boolean>) {
        // Same pattern as the asynchronous isBlackList, with the friend check in place of the
        // blacklist check. Only onSuccess is called.
        CoroutineScope(Dispatchers.IO).launch {
            val isFriend = FriendProvider.isMyFriend(account)
            ALog.d(LIB_TAG, TAG, "isFriend:$account,$isFriend")
            CoroutineScope(Dispatchers.Main).launch {
                callback.onSuccess(isFriend)
            }
        }
    }


    /**
     * 获取用户信息
     */
    @JvmStatic
    fun fetchUserInfo(
        accId: String,
        callback: FetchCallback<UserInfo>?
    ) {
        // The single account is wrapped in a list because getUserInfoCoroutine takes a batch. The
        // mapping lambda then hands the callback the first entry of the returned list, which is
        // the profile for accId.
        ALog.d("ChatKit", TAG, "fetchUserInfo${accId}")
        CoroutineScope(Dispatchers.IO).launch {
            val info = UserInfoProvider.getUserInfoCoroutine(mutableListOf(accId))
            info.toDispatchInform(callback) {
                this.first()
            }
        }
    }

    /**
     * 获取本地用户信息
     */
    @JvmStatic
    fun getUserInfoFromLocal(accId: String): UserInfo? {
        // Synchronous lookup on the caller's thread. It returns null when the provider has no
        // profile, and the log records only whether one was found.
        val info = UserInfoProvider.getUserInfo(accId, true)
        ALog.d("ChatKit", TAG, "getUserInfo$accId ${info != null}")
        return info
    }

    /**
     * 获取用户信息
     * @param accId 账号
     * @return 用户信息
     */
    @JvmStatic
    @Deprecated("use getUserInfoFromLocal() to replace")
    fun getUserInfo(
        accId: String
    ): UserInfo? {
        // Same body as getUserInfoFromLocal, kept for callers of the older name.
        val info = UserInfoProvider.getUserInfo(accId, true)
        ALog.d("ChatKit", TAG, "getUserInfo$accId ${info != null}")
        return info
    }

    /**
     * 批量获取用户信息
     * @param accountList 账号列表
     * @param callback 获取用户信息回调
     */
    @JvmStatic
    fun getUserInfo(accountList: List<String>, callback: FetchCallback<List<UserInfo>>) {
        // Always ends in callback.onSuccess, never onFailed or onException. Cached profiles are
        // used as they are, and accounts the remote fetch cannot supply are padded with a
        // placeholder whose name is the account. Cached profiles come first in the result, so the
        // order can differ from accountList.
        ALog.d(LIB_TAG, TAG, "getUserInfo:${accountList.size}")
        CoroutineScope(Dispatchers.IO).launch {
            val localList = mutableListOf<UserInfo>()
            val fetchList = mutableListOf<String>()
            // The one-argument getUserInfo splits the input: hits go to localList and misses go to
            // fetchList for one batched remote fetch. Example: for [a, b, c] with only a cached,
            // localList = [a's profile] and fetchList = [b, c].
            accountList.forEach {
                val value: UserInfo? = UserInfoProvider.getUserInfo(it)
                if (value == null) {
                    fetchList.add(it)
                } else {
                    localList.add(value)
                }
            }
            if (fetchList.size > 0) {
                // 远端拉取失败时以账号作为昵称补齐
                val result = object : FetchCallback<List<UserInfo>> {
                    // Fetched profiles are appended after the cached ones. This result callback is
                    // not switched to the main thread here, so the caller's callback runs on
                    // whatever thread the provider calls back on.
                    override fun onSuccess(data: List<UserInfo>?) {
                        data?.let { localList.addAll(it) }
                        callback.onSuccess(localList)
                    }

                    // Continuing the example, a failed fetch yields [a's profile, UserInfo(b, b,
                    // null), UserInfo(c, c, null)], which is still reported as success.
                    override fun onFailed(code: Int) {
                        fetchList.forEach {
                            localList.add(UserInfo(it, it, null))
                        }
                        callback.onSuccess(localList)
                    }

                    override fun onException(e: Throwable?) {
                        fetchList.forEach {
                            localList.add(UserInfo(it, it, null))
                        }
                        callback.onSuccess(localList)
                    }
                }
                val isFetch = UserInfoProvider.fetchUserInfo(fetchList, result)

                // The code treats a false return as no request having been issued, so the result
                // object will not be called. The padding and main-thread delivery therefore happen
                // here; without this branch the callback would never be answered.
                if (!isFetch) {
                    fetchList.forEach {
                        localList.add(UserInfo(it, it, null))
                    }
                    withContext(Dispatchers.Main){
                        callback.onSuccess(localList)
                    }
                }
            } else {
                // Every account was cached, so no remote call is made and the cached list is
                // delivered on the main thread. An empty accountList also ends here, with an empty
                // list.
                withContext(Dispatchers.Main){
                    callback.onSuccess(localList)
                }
            }
        }
    }

    /**
     *  获取有用户的 好友 数据
     *  @param accountList 账号列表
     *  @param callback 获取好友信息回调
     */
    @JvmStatic
    fun getFriendListWithUserInfo(
        accountList: List<String>,
        callback: FetchCallback<List<FriendInfo>>?
    ) {
        // Resolves profiles through getUserInfo first, then keeps only the accounts present in the
        // provider's friend list, so non-friends in accountList are dropped. The merge runs on
        // whatever thread getUserInfo's callback arrives on, with no main-thread switch here.
        ALog.d(LIB_TAG, TAG, "getFriendList:${accountList.size}")
        getUserInfo(accountList, object : FetchCallback<List<UserInfo>> {
            override fun onSuccess(data: List<UserInfo>?) {
                //get user info and get friend info to make them
                ALog.d(LIB_TAG, TAG, "getFriendList,onSuccess:${data?.size}")
                val resultList = ArrayList<FriendInfo>()
                // Keyed by account so each profile finds its friend record in one lookup. If the
                // friend list holds an account twice, associateBy keeps the last record.
                val friendListMap =
                    FriendProvider.getFriendList().associateBy { it.account }
                data?.let {
                    for (userInfo: UserInfo in data) {
                        // Sets userInfo on the record taken from the provider's friend list and
                        // adds that same record to the result; profiles with no matching friend
                        // record are skipped. Example: profiles for a and x, where only a is a
                        // friend, give [a's friend record carrying a's profile].
                        friendListMap[userInfo.account]?.userInfo = userInfo
                        friendListMap[userInfo.account]?.let { resultList.add(it) }
                    }
                }
                callback?.onSuccess(resultList)
            }

            override fun onFailed(code: Int) {
                // Failures are logged and forwarded unchanged to the optional callback.
                ALog.d(LIB_TAG, TAG, "getFriendList,onFailed:$code")
                callback?.onFailed(code)
            }

            override fun onException(e: Throwable?) {
                ALog.d(LIB_TAG, TAG, "getFriendList,onException")
                callback?.onException(e)
            }

        })
    }

    /**
     * Returns one account's friend record with its profile attached. An account that is not a
     * friend gets a bare FriendInfo(accId, null, null), so the callback always receives a non-null
     * object through onSuccess on the main thread.
     */
    @JvmStatic
    fun getFriendWithUserInfo(
        accId: String, callback: FetchCallback<FriendInfo>?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            var friendInfo = FriendProvider.getFriendInfo(accId)
            ALog.d("ChatKit", TAG, "getFriendInfo$accId ${friendInfo != null}")
            if (friendInfo == null) {
                friendInfo = FriendInfo(accId, null, null)
            }
            // If the profile lookup yields no value or an empty list, userInfo is left unset and
            // the record is still delivered.
            val userInfo = UserInfoProvider.getUserInfoCoroutine(mutableListOf(accId))
            userInfo.value?.let {
                if (it.isNotEmpty()) {
                    friendInfo.userInfo = it[0]
                }
            }
            withContext(Dispatchers.Main) {
                callback?.onSuccess(friendInfo)
            }
        }
    }

    /**
     * 获取好友信息
     * @param accountList 账号列表
     * @param callback 获取好友信息回调
     */
    @JvmStatic
    @Deprecated("user getFriendListWithUserInfo() to replace")
    fun getFriendWithUserInfo(accountList: List<String>, callback: FetchCallback<List<FriendInfo>>) {
        // Unlike getFriendListWithUserInfo, every profile delivered by getUserInfo produces an
        // entry. Accounts that are not friends get a bare FriendInfo carrying only the account and
        // the profile, and padded placeholder profiles are included too.
        getUserInfo(accountList, object : FetchCallback<List<UserInfo>> {
            override fun onSuccess(data: List<UserInfo>?) {
                // Hops back to IO for the per-account getFriendInfo lookups, since getUserInfo's
                // callback can arrive on the main thread, then delivers the list on Main.
                CoroutineScope(Dispatchers.IO).launch {
                    val friendList = mutableListOf<FriendInfo>()
                    data?.forEach { userInfo ->
                        val friendInfo = FriendProvider.getFriendInfo(userInfo.account)
                            ?: FriendInfo(userInfo.account, null, null)
                        friendInfo.userInfo = userInfo
                        friendList.add(friendInfo)
                    }
                    withContext(Dispatchers.Main) {
                        callback.onSuccess(friendList)
                    }
                }
            }

            override fun onFailed(code: Int) {
                callback.onFailed(code)
            }

            override fun onException(e: Throwable?) {
                callback.onException(e)
            }

        })
    }

    /**
     * 获取通讯录好友列表（不含黑名单）
     * @param callback 获取好友列表回调
     */
    @JvmStatic
    fun getContactList(callback: FetchCallback<List<FriendInfo>>) {
        // Lists friends that are not blacklisted, each with its profile attached.
        ALog.d(LIB_TAG, TAG, "getContactList")
        // Created outside the coroutine but only filled inside it. The empty-account path delivers
        // it still empty.
        val friendInfoList = ArrayList<FriendInfo>()
        CoroutineScope(Dispatchers.IO).launch {
            val blackList = FriendProvider.getBlackAccounts()
            // Friend records minus blacklisted accounts, keyed by account. Example: friends a, b
            // and c with b blacklisted give {a, c}.
            val friendInfoMap = FriendProvider.getFriendList().asSequence()
                .filter { !blackList.contains(it.account) }
                .map { it.account to it }
                .toMap()
            // Profiles are fetched for every account this returns, but only accounts present in
            // the filtered map reach the result. With the example above, the list holds a and c in
            // the order the profiles come back.
            val accountList = FriendProvider.getMyFriendAccounts()
            // With no friend accounts, no profile request is made. An empty list is delivered on
            // the main thread and the coroutine returns early.
            if (accountList.isEmpty()) {
                withContext(Dispatchers.Main) {
                    callback.onSuccess(friendInfoList)
                }
                return@launch
            }
            val userInfo = UserInfoProvider.getUserInfoCoroutine(accountList)
            // The mapping lambda performs the join: a profile whose account is missing from the
            // map, such as a blacklisted one, is skipped.
            userInfo.toDispatchInform(callback) {
                this.forEach { user ->
                    friendInfoMap[user.account]?.let {
                        it.userInfo = user
                        friendInfoList.add(it)
                    }
                }
                friendInfoList
            }
        }
    }

    /**
     * 获取好友信息
     * @param account 账号
     * @return 好友信息
     */
    @JvmStatic
    fun getFriend(account: String): FriendInfo? {
        // Synchronous, on the caller's thread. It returns null when the provider holds no friend
        // record for the account.
        ALog.d(LIB_TAG, TAG, "getFriend:$account")
        return FriendProvider.getFriendInfo(account)
    }

    /**
     * 获取好友列表
     * @param accountList 账号列表
     * @return 好友列表
     */
    @JvmStatic
    fun getFriendList(accountList: List<String>?): List<FriendInfo> {
        // Synchronous version used by the asynchronous overload above. A null list gives an empty
        // result, and accounts without a friend record are skipped, so the result may be shorter
        // than the input while keeping input order.
        ALog.d(LIB_TAG, TAG, "getFriendList${accountList?.size}")
        val friendList = mutableListOf<FriendInfo>()
        accountList?.forEach { accId ->
            FriendProvider.getFriendInfo(accId)?.let {
                friendList.add(it)
            }
        }
        return friendList
    }

    /**
     * 获取黑名单列表
     * @param callback 获取黑名单列表回调
     */
    @JvmStatic
    fun getBlackList(callback: FetchCallback<List<UserInfo>>) {
        // Resolves profiles for every blacklisted account. An empty blacklist gives an empty
        // success on the main thread with no remote call.
        ALog.d(LIB_TAG, TAG, "getBlackList")
        CoroutineScope(Dispatchers.IO).launch {
            val accountList = FriendProvider.getBlackAccounts()
            val localList = mutableListOf<UserInfo>()
            if (accountList.isNotEmpty()) {
                // Converter handed to ConvertCallback: it appends fetched profiles to localList
                // and returns that list, so the converted value is the accumulated list.
                val result: (List<UserInfo>?) -> List<UserInfo>? = { data ->
                    data?.let { localList.addAll(it) }
                    localList
                }
                val isFetch = UserInfoProvider.fetchUserInfo(
                    accountList,
                    ConvertCallback(callback, result)
                )
                // A false return is handled as in getUserInfo. Each blacklisted account is padded
                // with a placeholder named after the account, and the list is delivered here on
                // the main thread.
                if (!isFetch) {
                    accountList.forEach {
                        localList.add(UserInfo(it, it, null))
                    }
                    withContext(Dispatchers.Main){
                        callback.onSuccess(localList)
                    }
                }
            } else {
                withContext(Dispatchers.Main){
                    callback.onSuccess(mutableListOf())
                }
            }
        }
    }


    /**
     * 判定是否是黑名单
     * @param account 账号
     */
    @JvmStatic
    fun isBlackList(account: String): Boolean {
        // Synchronous counterpart of the callback overload, running on the caller's thread.
        val blackList = FriendProvider.isBlack(account)
        ALog.d(LIB_TAG, TAG, "isBlackList:$account,$blackList")
        return blackList
    }

    /**
     * 移除黑名单
     * @param account 账号
     * @param callback 移除黑名单回调
     */
    @JvmStatic
    fun removeBlackList(account: String, callback: FetchCallback<Void>) {
        // Passes callback straight to the provider, so both success and failure come from it, not
        // from this object.
        ALog.d(LIB_TAG, TAG, "removeBlackList:$account")
        FriendProvider.removeBlackList(account, callback)
    }

    /**
     * 添加黑名单
     * @param account 账号
     * @param callback 添加黑名单回调
     */
    @JvmStatic
    fun addBlackList(account: String, callback: FetchCallback<Void>) {
        ALog.d(LIB_TAG, TAG, "addBlackList:$account")
        // Same pass-through pattern as removeBlackList.
        FriendProvider.addBlackList(account, callback)
    }

    /**
     * 判定是否好友关系
     * @param account 账号
     */
    @JvmStatic
    fun isFriend(account: String): Boolean {
        val isFriend = FriendProvider.isMyFriend(account)
        ALog.d(LIB_TAG, TAG, "isFriend:$account,$isFriend")
        return isFriend
    }

    /**
     * 删除好友
     * @param account 账号
     * @param callback 删除好友回调
     */
    @JvmStatic
    fun deleteFriend(account: String, callback: FetchCallback<Void>) {
        ALog.d(LIB_TAG, TAG, "deleteFriend:$account")
        // Calls the two-argument provider request; the overload below also passes isDeleteAlias.
        FriendProvider.deleteFriendRequest(account, callback)
    }

    /**
     * 删除好友
     * @param account 账号
     * @param isDeleteAlias 是否删除别名
     * @param callback 删除好友回调
     */
    @JvmStatic
    fun deleteFriend(account: String, isDeleteAlias: Boolean, callback: FetchCallback<Void>) {
        ALog.d(LIB_TAG, TAG, "deleteFriend:$account")
        FriendProvider.deleteFriendRequest(account, isDeleteAlias, callback)
    }

    /**
     * 添加好友
     * @param account
     * @param type  校验类型  直接通过：[FriendVerifyType.Direct]; 需要验证:[FriendVerifyType.Verify]; 拒绝:[FriendVerifyType.Reject]
     * @param callback 添加好友回调
     */
    @JvmStatic
    fun addFriend(account: String, type: FriendVerifyType, callback: FetchCallback<Void>) {
        ALog.d(LIB_TAG, TAG, "addFriend:$account,$type")
        // The verification mode is passed unchanged to the provider together with callback.
        FriendProvider.addFriendRequest(account, type, callback)
    }

    /**
     * 同意好友请求
     * @param account
     * @param agree  是否同意
     */
    @JvmStatic
    fun acceptAddFriend(account: String, agree: Boolean, callback: FetchCallback<Void>) {
        ALog.d(LIB_TAG, TAG, "addFriend:$account,$agree")
        // agree selects accepting or rejecting in the same provider call, and the result arrives
        // through callback.
        FriendProvider.ackAddFriendRequest(account, agree, callback)
    }

    /**
     * 更新好友别名
     * @param account
     * @param alias  新别名
     */
    @JvmStatic
    fun updateAlias(account: String, alias: String?) {
        ALog.d(LIB_TAG, TAG, "updateAlias:$account")
        // Takes no callback, so the caller gets no result. A null alias is passed through as it
        // is.
        FriendProvider.updateFriendAlias(account, alias)
    }

    /**
     * 更新本人昵称
     * @param name
     * @param callback 更新昵称回调
     */
    @JvmStatic
    fun updateNickName(name: String, callback: FetchCallback<Void>) {
        ALog.d(LIB_TAG, TAG, "updateNickName")
        // Only UserField.Name is placed in the map, so this call sends just the nickname change.
        val fields: MutableMap<UserField, String> = mutableMapOf()
        fields[UserField.Name] = name
        UserInfoProvider.updateUserInfo(fields, callback)
    }

    /**
     * 添加好友信息变更回调监听
     *
     * 回与好友相关的事件 包括 别名修改、好友删除、黑名单添加、黑名单删除，
     * 当本地好友关系有变化时会触发变更
     */
    @JvmStatic
    @Deprecated("use ContactObserverRepo.registerFriendObserver() to replace")
    fun registerFriendObserver(observer: FriendObserver) {
        FriendProvider.registerFriendObserver(observer)
    }

    /**
     * 删除好友信息变更回调监听
     */
    @JvmStatic
    @Deprecated("use ContactObserverRepo.unregisterFriendObserver() to replace")
    fun unregisterFriendObserver(observer: FriendObserver) {
        FriendProvider.unregisterFriendObserver(observer)
    }

    /**
     * 添加用户信息变更回调监听
     */
    @JvmStatic
    @Deprecated("use ContactObserverRepo.unregisterFriendObserver() to replace")
    fun registerUserInfoObserver(observer: UserInfoObserver) {
        // The boolean selects the direction: true here registers, and unregisterUserInfoObserver
        // calls the same method with false.
        UserInfoProvider.registerUserInfoObserver(observer, true)
    }

    /**
     * 删除用户信息变更回调监听
     */
    @JvmStatic
    @Deprecated("use ContactObserverRepo.unregisterFriendObserver() to replace")
    fun unregisterUserInfoObserver(observer: UserInfoObserver) {
        UserInfoProvider.registerUserInfoObserver(observer, false)
    }

    /**
     * 添加登录用户信息同步回调监听
     */
    @JvmStatic
    fun registerLoginSyncObserver(loginSyncObserver: LoginSyncObserver) {
        // Forwards to AuthProvider with no bookkeeping in this object.
        AuthProvider.registerLoginSyncObserver(loginSyncObserver)
    }

    /**
     * 删除登录用户信息同步回调监听
     */
    @JvmStatic
    fun unregisterLoginSyncObserver(loginSyncObserver: LoginSyncObserver) {
        AuthProvider.unregisterLoginSyncObserver(loginSyncObserver)
    }

    /**
     * 创建群
     * @param name           群名称
     * @param accountList    群成员列表
     * @param callback 创建群回调
     */
    @JvmStatic
    @Deprecated("use TeamRepo.createAdvanceTeam() to replace")
    fun quickCreateTeam(
        name: String,
        accountList: List<String>,
        callback: FetchCallback<CreateTeamResult>
    ) {
        ALog.d(LIB_TAG, TAG, "quickCreateTeam:$name,${accountList.size}")
        // The identity lambda { this } hands the provider's result to callback unchanged. Each
        // team method below uses the same shape.
        CoroutineScope(Dispatchers.IO).launch {
            val info = TeamProvider.quickCreateTeam(name, accountList)
            info.toDispatchInform(callback) { this }
        }
    }

    /**
     * 获取群列表
     * @param callback 获取群列表回调
     */
    @JvmStatic
    @Deprecated("use TeamRepo.getTeamList() to replace")
    fun getTeamList(callback: FetchCallback<List<Team>>) {
        ALog.d(LIB_TAG, TAG, "getTeamList")
        CoroutineScope(Dispatchers.IO).launch {
            val info = TeamProvider.queryTeamList()
            info.toDispatchInform(callback) { this }
        }
    }

    /**
     * 根据群id获取群信息
     * @param teamIdList           群id列表
     * @param callback 查询群列表回调
     */
    @JvmStatic
    @Deprecated("use TeamRepo.queryTeamList() to replace")
    fun queryTeamList(teamIdList: List<String>, callback: FetchCallback<List<Team>>) {
        ALog.d(LIB_TAG, TAG, "queryTeamList:${teamIdList.size}")
        CoroutineScope(Dispatchers.IO).launch {
            val info = TeamProvider.queryTeamListById(teamIdList)
            info.toDispatchInform(callback) { this }
        }
    }

    /**
     * 查询高级群信息
     * @param teamIdList           群id列表
     * @param callback 查询群列表信息回调
     */
    @JvmStatic
    @Deprecated("use TeamRepo.searchTeamList() to replace")
    fun searchTeamList(teamIdList: List<String>, callback: FetchCallback<TeamInfoResult>) {
        ALog.d(LIB_TAG, TAG, "searchTeamList:${teamIdList.size}")
        CoroutineScope(Dispatchers.IO).launch {
            val info = TeamProvider.searchTeam(teamIdList)
            info.toDispatchInform(callback) { this }
        }
    }

    /**
     * 申请加入群
     * @param teamId            群id
     * @param postscript     申请附言
     * @param callback 申请加入群回调
     */
    @JvmStatic
    @Deprecated("use TeamRepo.applyJoinTeam() to replace")
    fun applyJoinTeam(teamId: String, postscript: String, callback: FetchCallback<Team>) {
        ALog.d(LIB_TAG, TAG, "applyJoinTeam:$teamId")
        CoroutineScope(Dispatchers.IO).launch {
            val info = TeamProvider.applyJoinTeam(teamId, postscript)
            info.toDispatchInform(callback) { this }
        }
    }

    /**
     * 同意群申请
     * @param teamId            群id
     * @param account     申请人
     * @param callback 同意群申请回调
     */
    @JvmStatic
    @Deprecated("use TeamRepo.agreeTeamApply() to replace")
    fun agreeTeamApply(teamId: String, account: String, callback: FetchCallback<Void>) {
        ALog.d(LIB_TAG, TAG, "agreeTeamApply:$teamId,$account")
        CoroutineScope(Dispatchers.IO).launch {
            val info = TeamProvider.passApply(teamId, account)
            info.toDispatchInform(callback) { this }
        }
    }

    /**
     * 接受群邀请
     * @param teamId           群id
     * @param inviter       邀请人
     * @param callback 接受群邀请回调
     */
    @JvmStatic
    @Deprecated("use TeamRepo.acceptTeamInvite() to replace")
    fun acceptTeamInvite(teamId: String, inviter: String, callback: FetchCallback<Void>) {
        ALog.d(LIB_TAG, TAG, "acceptTeamInvite:$teamId,$inviter")
        CoroutineScope(Dispatchers.IO).launch {
            val info = TeamProvider.acceptInvite(teamId, inviter)
            info.toDispatchInform(callback) { this }
        }
    }

    /**
     * 拒绝群申请
     * @param teamId             群id
     * @param account       申请人
     * @param reason         拒绝原因
     * @param callback 拒绝申请回调
     */
    @JvmStatic
    @Deprecated("use TeamRepo.rejectTeamApply() to replace")
    fun rejectTeamApply(teamId: String, account: String, reason: String, callback: FetchCallback<Void>) {
        ALog.d(LIB_TAG, TAG, "rejectTeamApply:$teamId,$account")
        CoroutineScope(Dispatchers.IO).launch {
            val info = TeamProvider.rejectApply(teamId, account, reason)
            info.toDispatchInform(callback) { this }
        }
    }

    /**
     * 拒绝群邀请
     * @param teamId           群id
     * @param inviter       邀请人
     * @param reason        拒绝原因
     * @param callback  拒绝邀请回调
     */
    @JvmStatic
    @Deprecated("use TeamRepo.rejectTeamInvite() to replace")
    fun rejectTeamInvite(teamId: String, inviter: String, reason: String, callback: FetchCallback<Void>) {
        ALog.d(LIB_TAG, TAG, "rejectTeamInvite:$teamId,$inviter")
        CoroutineScope(Dispatchers.IO).launch {
            val info = TeamProvider.declineInvite(teamId, inviter, reason)
            info.toDispatchInform(callback) { this }
        }
    }

    /**
     * 添加群变更回调监听
     * 回与群相关的事件 包括 群成员离开群、退出群、踢出群、群成员属性变化、群主转让、群管理变动、群创建等
     * @param < b >observer< /b > 群变更者的通知  [Observer]
     */
    @JvmStatic
    @Deprecated("use TeamObserverRepo.registerTeamUpdateObserver() to replace")
    fun registerTeamUpdateObserver(
        observer: Observer<List<Team>>
    ) {
        TeamObserverProvider.registerTeamUpdateObserver(observer, true)
    }

    /**
     * 删除群信息变更回调监听
     *  @param observer 群变更者的通知  [Observer]
     */
    @JvmStatic
    @Deprecated("use TeamObserverRepo.unregisterTeamUpdateObserver() to replace")
    fun unregisterTeamUpdateObserver(
        observer: Observer<List<Team>>
    ) {
        // Unregistering reuses the register call with false, matching the true passed by
        // registerTeamUpdateObserver.
        TeamObserverProvider.registerTeamUpdateObserver(observer, false)
    }

    /**
     * 添加被移除群变更回调监听
     * 回与群相关的事件 包括 群成员离开群、退出群、踢出群 等
     * @param < b >observer< /b > 群变更者的通知  [Observer]
     */
    @JvmStatic
    @Deprecated("use TeamObserverRepo.registerTeamRemoveObserver() to replace")
    fun registerTeamRemoveObserver(
        observer: Observer<Team>
    ) {
        TeamObserverProvider.registerTeamRemoveObserver(observer, true)
    }

    /**
     * 删除被移除群信息变更回调监听
     *  @param observer 群变更者的通知  [Observer]
     */
    @JvmStatic
    @Deprecated("use TeamObserverRepo.unregisterTeamRemoveObserver() to replace")
    fun unregisterTeamRemoveObserver(
        observer: Observer<Team>
    ) {
        // Same true/false convention as the team update pair.
        TeamObserverProvider.registerTeamRemoveObserver(observer, false)
    }

    /**
     * 注册系统通知监听返回
     * @param messageObserver 返回系统通知的通知  [SystemMessageInfoObserver]
     */
    @JvmStatic
    @Deprecated("use ContactObserverRepo.registerNotificationObserver() to replace")
    fun registerNotificationObserver(messageObserver: SystemMessageInfoObserver) {
        // Forwards to SystemMessageProvider; this object keeps no list of observers.
        SystemMessageProvider.addSystemMessageInfoObserver(messageObserver)
    }

    /**
     * 移除系统通知监听返回
     * @param messageObserver 返回系统通知的通知  [SystemMessageInfoObserver]
     */
    @JvmStatic
    @Deprecated("use ContactObserverRepo.unregisterNotificationObserver() to replace")
    fun unregisterNotificationObserver(messageObserver: SystemMessageInfoObserver) {
        SystemMessageProvider.removeSystemMessageInfoObserver(messageObserver)
    }

    /**
     * 注册系统通知未读数监听
     * @param unreadCountObserver 返回系统通知的未读数的通知  [SystemUnreadCountObserver]
     */
    @JvmStatic
    @Deprecated("use ContactObserverRepo.registerNotificationUnreadCountObserver() to replace")
    fun registerNotificationUnreadCountObserver(unreadCountObserver: SystemUnreadCountObserver) {
        SystemMessageProvider.addSystemUnreadCountObserver(unreadCountObserver)
    }

    /**
     * 移除系统通知未读数监听
     * @param unreadCountObserver 返回系统通知未读数的通知  [SystemUnreadCountObserver]
     */
    @JvmStatic
    @Deprecated("use ContactObserverRepo.unregisterNotificationUnreadCountObserver() to replace")
    fun unregisterNotificationUnreadCountObserver(unreadCountObserver: SystemUnreadCountObserver) {
        SystemMessageProvider.removeSystemUnreadCountObserver(unreadCountObserver)
    }

    /**
     * 设置通知状态
     */
    @JvmStatic
    fun setNotificationStatus(
        messageId: Long,
        infoStatus: SystemMessageInfoStatus,
    ) {
        ALog.d(LIB_TAG, TAG, "setNotificationStatus:$messageId,$infoStatus")
        // Synchronous pass-through with no callback, so the caller sees no confirmation.
        SystemMessageProvider.setStatus(
            messageId, infoStatus
        )
    }

    /**
     * 获取通知列表
     * @param offset 偏移量
     * @param limit 数量限制
     * @param callback 获取通知列表回调
     */
    @JvmStatic
    fun getNotificationList(
        offset: Int, limit: Int, callback: FetchCallback<List<SystemMessageInfo>>
    ) {
        ALog.d(LIB_TAG, TAG, "getNotificationList:$offset,$limit")
        // Only onSuccess is overridden here. onFailed and onException come from ConvertCallback,
        // which was given callback and a null converter.
        SystemMessageProvider.querySystemMessages(offset, limit,
            object : ConvertCallback<List<SystemMessageInfo>>(callback, null) {
                override fun onSuccess(msg: List<SystemMessageInfo>?) {
                    ALog.d(LIB_TAG, TAG, "getNotificationList,onSuccess:${msg?.size}")
                    // A null or empty page yields an empty success. A non-empty page is enriched
                    // with sender profiles and teams before delivery, so callback hears nothing
                    // until fillNotificationWithUserAndTeam finishes.
                    msg?.let {
                        if (it.isNotEmpty()) {
                            fillNotificationWithUserAndTeam(it, callback)
                        } else {
                            callback.onSuccess(mutableListOf())
                        }
                    } ?: callback.onSuccess(mutableListOf())
                }
            })
    }

    /**
     * 获取通知未读数
     * @param callback 获取通知未读数回调
     */
    @JvmStatic
    fun getNotificationUnreadCount(callback: FetchCallback<Int>) {
        ALog.d(LIB_TAG, TAG, "getNotificationUnreadCount")
        SystemMessageProvider.queryUnreadCount(callback)
    }

    /**
     * Attaches sender profiles and missing target teams to the notifications in place, then
     * reports the same verifyList object. A user lookup and a team lookup can both be in flight,
     * and two flags make the success report wait for whichever finishes last.
     */
    @JvmStatic
    fun fillNotificationWithUserAndTeam(
        verifyList: List<SystemMessageInfo>,
        callback: FetchCallback<List<SystemMessageInfo>>,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val userList = mutableListOf<SystemMessageInfo>()
            val teamList = mutableListOf<SystemMessageInfo>()
            //获取所有用户信息
            val userIds = mutableSetOf<String>()
            //获取所有群信息
            val teamIds = mutableSetOf<String>()
            // Items with a null fromAccount are left out of both lookups but stay in verifyList.
            // Team-type items join teamList, and their targetId is collected only while targetTeam
            // is still null, so teams already attached are not fetched again.
            verifyList.forEach { item ->
                if (item.fromAccount != null) {
                    userList.add(item)
                    userIds.add(item.fromAccount!!)
                    if (item.isTeamType) {
                        teamList.add(item)
                        if (item.targetTeam == null) {
                            teamIds.add(item.targetId!!)
                        }
                    }
                }
            }
            // Each flag starts true and is cleared only when its lookup has work, so a branch with
            // nothing to do never holds back the other. Both flags are set before either lookup
            // starts, so an early user result still waits for the team result.
            var isFinishUser = true
            var isFinishTeam = true
            if (teamIds.isNotEmpty()) isFinishTeam = false
            if (userList.isNotEmpty()) {
                isFinishUser = false
                val userInfo = UserInfoProvider.getUserInfoCoroutine(userIds.toList())
                userInfo.toDispatchInform(object : FetchCallback<List<UserInfo>> {
                    override fun onSuccess(data: List<UserInfo>?) {
                        val userMap = data?.associateBy { it.account }
                        // Each item's fromUserInfo is replaced by the matching profile, or by null
                        // when the lookup did not return that account.
                        userList.forEach { item ->
                            item.fromUserInfo = userMap?.get(item.fromAccount)
                        }
                        // Success is reported here only if the team side is done; otherwise the
                        // team callback reports it.
                        isFinishUser = true
                        if (isFinishTeam) {
                            callback.onSuccess(verifyList)
                        }
                    }

                    // The failure is forwarded and isFinishUser stays false, so the team branch
                    // will not report success afterwards.
                    override fun onFailed(code: Int) {
                        callback.onFailed(code)
                    }

                    override fun onException(e: Throwable?) {
                        callback.onException(e)
                    }
                }) { this }
            }
            // Example: A is from u1, a team item with no targetTeam and targetId t1; B is from u2
            // and not a team item; C has no fromAccount. Then userIds = {u1, u2}, teamIds = {t1}
            // and both flags are false. Whichever lookup ends second reports verifyList once, with
            // C untouched.
            if (teamIds.isNotEmpty()) {
                searchTeamList(teamIds.toList(), object : FetchCallback<TeamInfoResult> {
                    override fun onSuccess(data: TeamInfoResult?) {
                        // Keyed by team id. A targetId absent from the result leaves that item's
                        // targetTeam null.
                        val teamMap = data?.teamList?.associateBy { it.id }
                        teamList.forEach { item ->
                            if (item.targetTeam == null) {
                                item.targetTeam = teamMap?.get(item.targetId)
                            }
                        }
                        // Mirrors the user branch: success is reported here only if the user
                        // lookup has already finished.
                        isFinishTeam = true
                        if (isFinishUser) {
                            callback.onSuccess(verifyList)
                        }
                    }

                    // The failure is forwarded and isFinishTeam stays false, so the user branch
                    // will not report success afterwards.
                    override fun onFailed(code: Int) {
                        callback.onFailed(code)
                    }

                    override fun onException(e: Throwable?) {
                        callback.onException(e)
                    }
                })
            }
            // Reached right after both lookups were started. Both lists are empty only when no
            // item had a fromAccount; then nothing else reports, so success is sent here directly
            // from the IO coroutine.
            if (userList.isEmpty() && teamList.isEmpty()) {
                callback.onSuccess(verifyList)
            }
        }
    }

    /**
     * 清空通知
     */
    @JvmStatic
    fun clearNotification() {
        ALog.d(LIB_TAG, TAG, "clearNotification")
        // Synchronous pass-through. The unread count is reset separately by
        // clearNotificationUnreadCount.
        SystemMessageProvider.clear()
    }

    /**
     * 清空通知未读数
     */
    @JvmStatic
    fun clearNotificationUnreadCount() {
        ALog.d(LIB_TAG, TAG, "clearNotificationUnreadCount")
        SystemMessageProvider.resetUnreadCount()
    }

    /**
     * 更新好友信息
     * @param account 用户账号
     * @param callback 回调
     */
    @JvmStatic
    fun fetchFriend(account: String, callback: FetchCallback<FriendInfo>) {
        ALog.d(LIB_TAG, TAG, "getFriend:$account")
        // Delivers the provider's friend record, or FriendInfo(account, null, null) when there is
        // none, on the main thread. Only onSuccess is ever called.
        CoroutineScope(Dispatchers.IO).launch {
            val info = (FriendProvider.getFriendInfo(account) ?: FriendInfo(account, null, null))
            withContext(Dispatchers.Main) {
                callback.onSuccess(info)
            }
        }
    }
}
