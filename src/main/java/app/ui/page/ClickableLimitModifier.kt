package app.ui.page

import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * Wraps a click handler so that repeated taps within limit milliseconds of the last accepted tap
 * are ignored.
 */
class ClickableLimitModifier(
    private val source: MutableInteractionSource,
    private val indication: Indication,
    private val limit: Long,
    private val onClick: () -> Unit
) {

    @Composable
    fun Modifier.composeClickable(): Modifier {
        // Starts at 0, so the first tap passes whenever device uptime already exceeds limit. The
        // timestamp lives in this composition only.
        var lastClickTime by remember { mutableStateOf(0L) }
        return clickable(
            interactionSource = source,
            indication = indication,
            onClick = {
                // Drop clicks arriving within [limit] ms of the last accepted one
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime > limit) {
                    lastClickTime = currentTime
                    onClick()
                }
            })
    }
}
