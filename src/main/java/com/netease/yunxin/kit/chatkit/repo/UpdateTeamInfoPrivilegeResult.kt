package com.netease.yunxin.kit.chatkit.repo

/**
 * Returns the nullable Void it is given, unchanged, from a suspend context.
 */
suspend fun updateTeamInfoPrivilegeResult(v: Void?): Void? {
    return v
}
