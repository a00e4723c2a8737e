/*
 * Suspending identity function: the nullable Void passed in is returned untouched.
 */
package com.netease.yunxin.kit.chatkit.repo

suspend fun updateInviteModeResult(v: Void?): Void? {
    return v
}
