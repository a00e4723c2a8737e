package com.evnomex.danbao.ui.page

import android.os.SystemClock
import androidx.compose.runtime.MutableState

class DebouncedClickAction(
    private val interval: Long,
    private val lastClickState: MutableState<Long>,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        performClick()
    }

    // Runs onClick only when more than interval ms have passed since the last accepted click.
    fun performClick() {
        // elapsedRealtime is monotonic, so wall-clock changes cannot shift the debounce window.
        val now = SystemClock.elapsedRealtime()
        // The check is strict: with interval 500 and the last accepted click at 600, a tap at 1100
        // is ignored and one at 1101 runs.
        if (now - ClickableLimitModifier.getLastClickTime(lastClickState) > interval) {
            ClickableLimitModifier.setLastClickTime(lastClickState, now)
            onClick()
        }
    }
}
