/*
 * Hands back the given TeamMember list unchanged, null included, without suspending.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.TeamMember

suspend fun transferTeamResult(list: List<TeamMember>?): List<TeamMember>? {
    return list
}
