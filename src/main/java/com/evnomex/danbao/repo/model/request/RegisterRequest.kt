package com.evnomex.danbao.repo.model.request

/**
 * description : 注册请求类
 */
data class RegisterRequest(
    val channel: String,
    val imei: String,
    val phone: String,
    val pwd: String,
    val sign: Int,
    val smsCode: String
)
