/*
 * Calls viewState.onDismissRequest on a click unless the previous accepted click was within
 * intervalMillis, measured on the monotonic boot clock.
 */
package com.evnomex.danbao.ui.page.widget

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import com.evnomex.danbao.ui.page.widget.PageClickLimitModifier.Companion.getLastClickTime
import com.evnomex.danbao.ui.page.widget.PageClickLimitModifier.Companion.setLastClickTime
import app.ui.widget.ImagePreviewPageViewState

class PageClickLimitedAction(private val intervalMillis: Long, private val lastClickTime: MutableState<Long>, private val viewState: ImagePreviewPageViewState
) :
    () -> Unit
{

    private fun onClickLimited() {
        val now = SystemClock.elapsedRealtime()
        // The comparison is strictly greater: with an interval of 300 and the last accepted click
        // at 2000, a tap at 2300 is ignored and a tap at 2301 dismisses; ignored taps leave the
        // timestamp unchanged.
        if (now - lastClickTime.getLastClickTime() > intervalMillis) {
            lastClickTime.setLastClickTime(now)
            viewState.onDismissRequest()
        }
    }

    override fun invoke() {
        onClickLimited()
    }


}
