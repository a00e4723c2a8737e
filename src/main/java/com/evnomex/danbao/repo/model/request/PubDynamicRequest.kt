package com.evnomex.danbao.repo.model.request

/**
 * description : 发布动态请求类
 */
data class PubDynamicRequest(
    val dynamicImages:String?,
    val dynamicTitle:String?
)
