package com.evnomex.danbao.repo.model.request

/**
 * description : 登录请求类
 */
data class LoginRequest(
    val phone: String,
    val pwd: String,
    val sign: Int
)
