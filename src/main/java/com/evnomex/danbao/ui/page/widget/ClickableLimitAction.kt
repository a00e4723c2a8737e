/*
 * Throttles a click callback: onClick(item) runs only if more than intervalMillis has passed since
 * the last accepted click, recorded in shared state.
 */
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
    override operator fun invoke() {
        val now = SystemClock.elapsedRealtime()
        // With an interval of 300 and a last click at 1000, a click at 1300 is ignored and one at
        // 1301 runs.
        if (now - lastClickTimeState.value > intervalMillis) {
            lastClickTimeState.value = now
            onClick(item)
        }
    }
}
