/*
 * Callback passed to createBuyVipDialog; onSuccess receives a nullable AlertDialog.
 */
package com.netease.yunxin.kit.chatkit.ui

import android.app.AlertDialog

interface AlertDialogCallback {
    fun onSuccess(dialog: AlertDialog?)
}
