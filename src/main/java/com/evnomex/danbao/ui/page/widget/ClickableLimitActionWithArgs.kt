/*
 * Adapts a (name, index) callback into a no-argument function for clickable's onClick. Each call
 * compares the boot-relative clock with a shared timestamp state and forwards the click only when
 * enough time has passed.
 */
package com.evnomex.danbao.ui.page.widget

import android.os.SystemClock
import androidx.compose.runtime.MutableState

class ClickableLimitActionWithArgs(
    private val intervalMillis: Long,
    private val lastClickTimeState: MutableState<Long>,
    private val onClick: (String, Int) -> Unit,
    private val name: String,
    private val index: Int,
) : () -> Unit {
    // Ignores clicks that arrive within intervalMillis of the last accepted one.
    private fun performThrottledClick() {
        val currentTime = SystemClock.elapsedRealtime()

        val lastClickTime = ClickableLimitModifierWithArgs.getLastClickTime(lastClickTimeState)
        // The comparison is strictly greater-than: with intervalMillis 500 and a last time of
        // 1000, a click at 1500 is dropped and one at 1501 passes.
        if (currentTime - lastClickTime > intervalMillis) {
            ClickableLimitModifierWithArgs.setLastClickTime(lastClickTimeState, currentTime)
            onClick(name, index)
        }
    }

    override fun invoke() {
        performThrottledClick()
    }
}
