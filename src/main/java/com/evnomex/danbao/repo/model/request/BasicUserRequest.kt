/*
 * Carries user profile fields; inviteCode and wechat default to null, so callers may leave them
 * out.
 */
package com.evnomex.danbao.repo.model.request

data class BasicUserRequest(
        val avatar: String,
        val birthday: String,
        val inviteCode: String? = null,
        val nickname: String,
        val sex: String,
        val wechat: String?=null
)
