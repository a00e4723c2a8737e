package app.ui.page

import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evnomex.danbao.repo.model.response.IncomeItemData

class ClickableLimitModifier(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication,
    private val limitMillis: Long,
    private val onClick: (IncomeItemData) -> Unit,
    private val data: IncomeItemData
) {


    @Composable
    fun composedClickable(composed: Modifier): Modifier {
        // Starts at 0 against boot-relative time, so the first click passes once uptime exceeds
        // limitMillis; e.g. limit 500, last accepted 1000, a click at 1500 is dropped and one at
        // 1501 is taken.
        var lastClickTime = remember { mutableStateOf(0L) }
        return composed.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = {
                val now = SystemClock.elapsedRealtime()

                // Ignore clicks that arrive within limitMillis of the last accepted one
                if (now - lastClickTime.value > limitMillis) {
                    // Stamped before onClick runs, so the window starts even if the handler
                    // throws.
                    lastClickTime.value = now
                    onClick(data)
                }
            }
        )
    }

}
