/*
 * Suspending pass-through that returns its nullable Void argument unchanged, without suspending.
 */
package com.netease.yunxin.kit.chatkit.repo

suspend fun setTeamNotifyResult(v: Void?): Void? {
    return v
}
