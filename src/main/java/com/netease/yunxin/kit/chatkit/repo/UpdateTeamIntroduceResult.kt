package com.netease.yunxin.kit.chatkit.repo

/**
 * Suspending identity on a nullable Void, so callers simply get null back.
 */
suspend fun updateTeamIntroduceResult(v: Void?): Void? {
    return v
}
