package com.netease.yunxin.kit.chatkit.repo

/**
 * Gives back its Void argument untouched, with no suspension point inside.
 */
suspend fun updateTeamIconResult(v: Void?): Void? {
    return v
}
