package com.evnomex.danbao.repo.model.request

/**
 * description : 发送手机验证码请求类
 */
data class SendSmsCodeRequest(
    val phone: String?,
    val type: String?
)
