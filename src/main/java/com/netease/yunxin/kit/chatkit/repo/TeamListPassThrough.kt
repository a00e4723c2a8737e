/*
 * Identity mapping for a team list: returns its input unchanged, including null.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.Team

internal class TeamListPassThrough : Function1<List<Team>?, List<Team>?> {
    override fun invoke(teams: List<Team>?): List<Team>? {
        return teams
    }
}
