package com.netease.yunxin.kit.chatkit.repo

/**
 * Returns the incoming nullable Void unchanged, letting callers await a null result.
 */
suspend fun updateTeamAnnouncementResult(v: Void?): Void? {
    return v
}
