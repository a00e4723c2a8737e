package com.evnomex.danbao.repo.model.request

/**
 * description : 举报请求类
 */
data class ReportRequest(
    val berepUserid:Int,
    val content:String,
    val imgs:String,
    val reason:String
)
