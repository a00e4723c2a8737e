package com.netease.yunxin.kit.chatkit.repo

/**
 * Pass-through suspend function that returns the same nullable Void it receives.
 */
suspend fun updateTeamExtensionResult(v: Void?): Void? {
    return v
}
