/*
 * Holds a person's profile fields as one immutable data class. Every property is nullable and
 * defaults to null, so IntroductionViewState() builds an empty state that can be filled in later
 * with copy.
 */
package app.state

/**
 * Flags such as isVip, isHide and isNewbie are Int? rather than Boolean, and latitude and
 * longitude are Double?, so callers must handle null before comparing them.
 */
data class IntroductionViewState(
    val age: Int? = null,
    val avatar: String? = null,
    val bindInviteUserid: String? = null,
    val birthday: String? = null,
    val charm: String? = null,
    val city: String? = null,
    val expiresVip: String? = null,
    val height: String? = null,
    val income: String? = null,
    val isHide: Int? = null,
    val isNewbie: Int? = null,
    val isVip: Int? = null,
    val job: String? = null,
    val latitude: Double? = null,
    val life: String? = null,
    val longitude: Double? = null,
    val nickname: String? = null,
    val phone: String? = null,
    val realPersonAuth: String? = null,
    val registTime: String? = null,
    val selfIntroduction: String? = null,
    val sex: String? = null,
    val status: Int? = null,
    val wechat: String? = null,
    val weight: String? = null,

    val photoImages : String?=null
)
