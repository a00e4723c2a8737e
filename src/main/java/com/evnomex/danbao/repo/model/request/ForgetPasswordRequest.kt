package com.evnomex.danbao.repo.model.request

/**
 * description : 忘记密码请求类
 */
data class ForgetPasswordRequest(
    val phone: String,
    val pwd: String,
    val smsCode: String
)
