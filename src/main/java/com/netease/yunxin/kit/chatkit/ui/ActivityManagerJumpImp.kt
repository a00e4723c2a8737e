/*
 * Forwards every IActivityManagerJump call to an implementation the host supplies through init, so
 * chat UI code has one shared access point via getIntance. The shared instance is created lazily
 * with double-checked locking. init must run before any forwarding method, because each one
 * dereferences the stored delegate with !!.
 */
package com.netease.yunxin.kit.chatkit.ui

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 用于统一管理IM和app跳转的实现类
 */
open class ActivityManagerJumpImp : IActivityManagerJump {

    /**
     * The delegate set by init; it is null until then, and any forwarding call made while it is
     * null throws NullPointerException.
     */
    private var activityManagerJump: IActivityManagerJump? = null

    companion object {
        @Volatile
        private var instance: ActivityManagerJumpImp? = null

        fun getIntance(): ActivityManagerJumpImp {
            // The outer check skips locking once the instance exists; the inner check stops two
            // threads that both saw null from each building an instance.
            if (instance == null) {
                synchronized(ActivityManagerJumpImp::class.java) {
                    if (instance == null) {
                        instance = ActivityManagerJumpImp()
                    }
                }
            }
            return instance!!
        }
    }

    fun init(activityManagerJump: IActivityManagerJump?) {
        this.activityManagerJump = activityManagerJump
    }

    override fun isDanbaoVip(): Boolean {
        return activityManagerJump!!.isDanbaoVip()
    }

    override fun isKfAccount(account: String): Boolean {
        return activityManagerJump!!.isKfAccount(account)
    }

    override fun createChatDetailBottomSheetLayout(userId: String): BottomSheetDialogFragment? {
        return activityManagerJump!!.createChatDetailBottomSheetLayout(userId)
    }

    override fun createBuyVipDialog(context: Context, alertDialogCallback: AlertDialogCallback) {
        activityManagerJump!!.createBuyVipDialog(context, alertDialogCallback)
    }

    override fun startMainActivity(context: Context, value1: String?, value2: String?) {
        activityManagerJump!!.startMainActivity(context, value1, value2)
    }

}
