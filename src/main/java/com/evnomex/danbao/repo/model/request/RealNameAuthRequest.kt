package com.evnomex.danbao.repo.model.request

/**
 * description : 实名认证个人认证请求类
 */
data class RealNameAuthRequest(
    val idNum: String,
    val imgs: String,
    val name: String
)
