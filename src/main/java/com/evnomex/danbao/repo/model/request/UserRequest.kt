/*
 * Every field defaults to null, so a caller can build one with named arguments for just the fields
 * it sets.
 */
package com.evnomex.danbao.repo.model.request

data class UserRequest(
    val avatar: String? = null,
    val birthday: String? = null,
    val charm: String? = null,
    val city: String? = null,
    val height: Int? = null,
    val income: String? = null,
    val job: String? = null,
    val life: String? = null,
    val nickname: String? = null,
    val sex: String? = null,
    val wechat: String? = null,
    val weight: Int? = null,
    val photoImages: String? = null,
    val selfIntroduction: String? = null
)
