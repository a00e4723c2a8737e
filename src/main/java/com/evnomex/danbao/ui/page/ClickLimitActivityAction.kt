/*
 * Throttled tap handler that dispatches PaymentEvent.PayButtonClick to memberViewModel. invoke
 * delegates to performClick, and lastClickTime is state held by the caller, so throttling carries
 * over across new instances.
 */
package com.evnomex.danbao.ui.page

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import com.evnomex.danbao.viewmodel.MemberViewModel
import com.evnomex.danbao.viewmodel.PaymentEvent

/**
 * 点击节流：距上次生效的点击超过 interval 毫秒才发送支付点击事件。
 */
internal class ClickLimitActivityAction(
    private val interval: Long,
    private val lastClickTime: MutableState<Long>,
    private val memberViewModel: MemberViewModel,
    private val context: Context,
) : () -> Unit {
    fun performClick() {
        val current = SystemClock.elapsedRealtime()
        if (current - lastClickTime.value > interval) {
            lastClickTime.value = current
            // context must be an Activity, or the cast throws ClassCastException after the
            // timestamp has already been updated.
            memberViewModel.dispatch(PaymentEvent.PayButtonClick(context as Activity))
        }
    }

    override fun invoke() {
        performClick()
    }
}
