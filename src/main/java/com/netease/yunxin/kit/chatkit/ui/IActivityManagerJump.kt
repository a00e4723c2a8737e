/*
 * Hooks the chat UI calls into the host app for VIP checks, customer-service detection, dialogs
 * and navigation, reached through ActivityManagerJumpImp.
 */
package com.netease.yunxin.kit.chatkit.ui

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 处理主跳转接口
 */
interface IActivityManagerJump {
    /**
     * 判断VIP
     */
    fun isDanbaoVip(): Boolean

    /**
     * 是否是客服
     */
    fun isKfAccount(account: String): Boolean

    /**
     * 创建聊天详情底部弹窗
     */
    fun createChatDetailBottomSheetLayout(userId: String): BottomSheetDialogFragment?

    /**
     * VIP购买弹窗
     */
    fun createBuyVipDialog(context: Context, alertDialogCallback: AlertDialogCallback)

    /**
     * ActivityManagerJumpImp passes both strings through unchanged, so the installed
     * implementation decides what they mean.
     */
    fun startMainActivity(context: Context, param1: String?, param2: String?)

}
