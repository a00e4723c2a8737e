/*
 * Like ClickLimitAction, but an accepted click passes both intState and valueState to onClick.
 */
package com.evnomex.danbao.ui.page.widget

import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class ClickLimitIntAction(
    private val delayMillis: Long,
    private val lastClickTime: MutableState<Long>,
    private val onClick: (MutableIntState, MutableState<*>) -> Unit,
    private val intState: MutableIntState,
    private val valueState: MutableState<*>
) : () -> Unit {
    override fun invoke() {
        performClick()
    }

    private fun performClick() {
        val currentTime = SystemClock.elapsedRealtime()
        // 距上次响应超过 delayMillis 才处理本次点击
        if (currentTime - lastClickTime.value > delayMillis) {
            lastClickTime.value = currentTime
            onClick(intState, valueState)
        }
    }
}
