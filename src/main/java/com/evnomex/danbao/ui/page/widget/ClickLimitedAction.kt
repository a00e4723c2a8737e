/*
 * Runs a click callback only when enough time has passed since the last accepted click, measured
 * on the monotonic boot clock against a timestamp held in state that ApplyClickLimit remembers.
 */
package com.evnomex.danbao.ui.page.widget

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import com.evnomex.danbao.ui.page.widget.ApplyClickLimit.Companion.getLastClickTime
import com.evnomex.danbao.ui.page.widget.ApplyClickLimit.Companion.setLastClickTime

class ClickLimitedAction(private val intervalMillis: Long, private val lastClickTime: MutableState<Long>, private val onClick: (index: Int) -> Unit, private val index: Int) : () -> Unit {

    // Clicks arriving within intervalMillis of the last accepted one are ignored.
    private fun onClickLimited() {
        val now = SystemClock.elapsedRealtime()
        // With intervalMillis 500 and the last accepted click at 1000, a tap at 1500 is dropped
        // because 500 is not greater than 500, and a tap at 1501 runs; dropped taps never move the
        // timestamp.
        if (now - lastClickTime.getLastClickTime() > intervalMillis) {
            lastClickTime.setLastClickTime(now)
            onClick(index)
        }
    }

    override fun invoke() {
        onClickLimited()
    }


}
