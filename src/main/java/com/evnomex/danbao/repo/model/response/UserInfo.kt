/*
 * Holds one user's profile as decoded by Moshi from a JSON response. Every property is nullable
 * and defaults to null, so a key missing from the payload leaves its property null and the decode
 * does not fail; counts and flags arrive as Int and coordinates as Double.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    val age: Int? = null,
    val avatar: String? = null,
    val bindInviteUserid: String? = null,
    val birthday: String? = null,
    val channel: String? = null,
    val charm: String? = null ,
    val position:String? = null ,
    val city: String? = null,
    val distance: String? = null,
    val expiresVip: String? = null,
    val height: Int? = null,
    val imei: String? = null,
    val income: String? = null,
    val integral: Int? = null,
    val inviteCode: String? = null,
    val isHide: Int? = null,
    val isNewbie: Int? = null,
    val isVip: Int? = null,
    val job: String? = null,
    val lastLoginTime: String? = null,
    val latitude: Double? = null,
    val life: String? = null,
    val longitude: Double? = null,
    val nickname: String? = null,
    val phone: String? = null,
    val photoImages: String? = null,
    val realPersonAuth: String? = null,
    val registTime: String? = null,
    val selfIntroduction: String? = null,
    val sex: String? = null,
    val sign: Int? = null,
    val status: Int? = null,
    val userid: Int? = null,
    val wechat: String? = null,
    val weight: Int? = null,
    val realNameAuth : String? = null,
    val focusCount : Int? = null,
    val fansCount : Int? = null,
    val visitorCount : Int? = null,
    val focus:Boolean?=null, //是否关注了对方
    val blacked:Boolean?=null //是否拉黑了对方
)
