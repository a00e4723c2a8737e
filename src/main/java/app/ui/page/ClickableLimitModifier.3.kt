package app.ui.page

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import com.evnomex.danbao.viewmodel.ProfileEvent
import com.evnomex.danbao.viewmodel.SignUpStep1ViewModel

internal class ClickableLimitModifier(
    private val source: MutableInteractionSource,
    private val indication: Indication,
    private val intervalMillis: Long,
    private val focusManager: FocusManager,
    private val model: SignUpStep1ViewModel
) {
    @Composable
    fun Modifier.composeClickable(): Modifier {
        // Remembered so the last click time survives recomposition; starting at 0 lets the first
        // click through once uptime exceeds intervalMillis.
        val last = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(0L) }
        return this.clickable(interactionSource = source, indication = indication) {
            // 距上次点击超过 intervalMillis 才响应
            val now = SystemClock.elapsedRealtime()
            // Strictly greater, so a click exactly intervalMillis later is dropped. With interval
            // 500 and last 1000, a click at 1500 is ignored and 1501 runs.
            if (now - last.lastClickTime > intervalMillis) {
                last.lastClickTime = now
                // Focus is cleared before the profile load is requested.
                focusManager.clearFocus()
                model.onAction(ProfileEvent.LoadProfile)
            }
        }
    }
}

private var MutableState<Long>.lastClickTime: Long
    get() = this.value
    set(value) { this.value = value }
