/*
 * Throttles taps on one goods item; invoke delegates to performClick, which passes data to onClick
 * only once the interval has passed.
 */
package com.evnomex.danbao.ui.page

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import com.evnomex.danbao.repo.model.response.VipGoodsItemData

/**
 * 点击节流：距上次生效的点击超过 interval 毫秒才回调 onClick。
 */
internal class ClickLimitAction(
    private val interval: Long,
    private val lastClickTime: MutableState<Long>,
    private val onClick: (VipGoodsItemData) -> Unit,
    private val data: VipGoodsItemData,
) : () -> Unit {
    fun performClick() {
        val current = SystemClock.elapsedRealtime()
        // The check is strict: with interval 500 and a last click at 1000, a click at 1500 is
        // dropped, while one at 1600 fires and moves the mark to 1600.
        if (current - lastClickTime.value > interval) {
            lastClickTime.value = current
            onClick(data)
        }
    }

    override fun invoke() {
        performClick()
    }
}
