/*
 * Returns its Void argument as is, so the result is always null in practice.
 */
package com.netease.yunxin.kit.chatkit.repo

suspend fun updateBeInviteModeResult(v: Void?): Void? {
    return v
}
