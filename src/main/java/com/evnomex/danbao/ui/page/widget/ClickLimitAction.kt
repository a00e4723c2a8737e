/*
 * Wraps a (String, Int) callback as a no-argument click handler that passes the stored text and
 * position and drops rapid repeat clicks.
 */
package com.evnomex.danbao.ui.page.widget

import android.os.SystemClock
import androidx.compose.runtime.MutableState

class ClickLimitAction(
    private val delayMillis: Long,
    private val lastClickTime: MutableState<Long>,
    private val onClick: (String,Int) -> Unit,
    private val text: String,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        performClick()
    }

    private fun performClick() {
        val currentTime = SystemClock.elapsedRealtime()
        // 距上次响应超过 delayMillis 才处理本次点击
        if (currentTime - lastClickTime.value > delayMillis) {
            // Only accepted clicks move the window, so ignored taps don't extend it.
            lastClickTime.value = currentTime
            onClick(text, position)
        }
    }
}
