package com.netease.yunxin.kit.chatkit.repo

/**
 * Returns the passed nullable Void directly, adding no work or checks.
 */
suspend fun updateTeamNameResult(v: Void?): Void? {
    return v
}
