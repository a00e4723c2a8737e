package com.evnomex.danbao.repo.model.request

/**
 * description : 发起支付请求类
 */
data class StartPayRequest(
    val goodsId:Int?,
    val type:String?,
    val useCoin:Boolean?
)
