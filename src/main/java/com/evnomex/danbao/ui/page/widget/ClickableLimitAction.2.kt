package com.evnomex.danbao.ui.page.widget

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import com.evnomex.danbao.repo.model.response.DynamicItemData

class ClickableLimitAction(
    private val intervalMillis: Long,
    private val lastClickTimeState: MutableState<Long>,
    private val onClick: (DynamicItemData) -> Unit,
    private val item: DynamicItemData,
) : () -> Unit {
    override fun invoke() {
        performThrottledClick()
    }

    // Ignores clicks that arrive within intervalMillis of the last accepted one.
    private fun performThrottledClick() {
        // elapsedRealtime is monotonic, so changing the wall clock cannot open or close the
        // window.
        val currentTime = SystemClock.elapsedRealtime()
        val lastClickTime = ClickableLimitModifierAlt.getLastClickTime(lastClickTimeState)
        // The comparison is strict. With intervalMillis 500 and a click accepted at 1000, a click
        // at 1500 is dropped and one at 1501 runs. Dropped clicks leave lastClickTime unchanged.
        if (currentTime - lastClickTime > intervalMillis) {
            ClickableLimitModifierAlt.setLastClickTime(lastClickTimeState, currentTime)
            onClick(item)
        }
    }
}
