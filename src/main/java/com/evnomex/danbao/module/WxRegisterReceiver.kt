/*
 * Broadcast receiver that re-registers the app with the held WeChat API on every broadcast it
 * receives, whatever the intent.
 */
package com.evnomex.danbao.module

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.IWXAPI

//通知sdk更新
class WxRegisterReceiver(private val api: IWXAPI) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        api.registerApp("YOUR_WECHAT_APP_ID")
    }
}
