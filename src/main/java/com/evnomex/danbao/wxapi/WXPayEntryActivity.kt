package com.evnomex.danbao.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.WxPayEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.MainScope

/**
 * WeChat answers a pay request by starting this activity (<package>.wxapi.WXPayEntryActivity); the
 * result code goes on the bus to the member screen, which asks the backend for the order.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            FlowBus.post(MainScope(), WxPayEvent.HandleWxPayResult(resp.errCode, resp.errStr))
        }
        finish()
    }
}
