/*
 * Reports the friend held in a shared reference cell, reading element only when invoked, so a
 * value stored after construction is delivered.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import kotlin.jvm.internal.Ref

internal class FriendWithUserInfoCallback(
    private val callback: FetchCallback<FriendInfo>?,
    private val result: Ref.ObjectRef<FriendInfo>,
) :
    () -> Unit {
    override fun invoke() {
        this.callback?.onSuccess(result.element)
    }
}
