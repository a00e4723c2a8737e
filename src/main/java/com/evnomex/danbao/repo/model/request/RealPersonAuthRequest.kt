package com.evnomex.danbao.repo.model.request

/**
 * description : 真人认证请求类
 */
data class RealPersonAuthRequest(
    val imgs: String
)
