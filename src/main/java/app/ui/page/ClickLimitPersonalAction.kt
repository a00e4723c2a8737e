/*
 * Posts an OpenRouteEvent for "personal_detail_mine" on the FlowBus, with isSelf set to true in
 * its bundle, when a click comes more than limitMs after the last accepted one.
 */
package app.ui.page

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import com.evnomex.danbao.utils.FlowBus
import kotlinx.coroutines.CoroutineScope
import app.state.UiEvent

/** Action emitting personal detail route honoring limiter. */
class ClickLimitPersonalAction(
    private val limitMs: Long,
    private val lastClick: MutableState<Long>,
    private val scope: CoroutineScope,
) {
    fun onClick() {
        val now = SystemClock.elapsedRealtime()
        if (now - ClickLimitPersonalModifier.readLastClick(lastClick) > limitMs) {
            // The time is stored before posting, so the throttle holds no matter how the bus
            // handles the event.
            ClickLimitPersonalModifier.writeLastClick(lastClick, now)
            FlowBus.instance.postAnnotated(
                scope,
                UiEvent.OpenRouteEvent("personal_detail_mine", bundleOf("isSelf" to true)),
            )
        }
    }
}
