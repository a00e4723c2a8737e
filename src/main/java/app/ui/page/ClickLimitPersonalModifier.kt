/*
 * Builds the throttled clickable that opens the user's own personal detail route. applyClickLimit
 * remembers a last-click time and hands it with the coroutine scope to ClickLimitPersonalAction,
 * which posts the route event. The companion's read and write helpers give that action access to
 * the time state.
 */
package app.ui.page

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/** Modifier for personal detail route using limiter. */
class ClickLimitPersonalModifier(
    private val source: MutableInteractionSource,
    private val indication: Indication,
    private val limitMs: Long,
    private val scope: CoroutineScope,
) {
    @Composable
    fun applyClickLimit(modifier: Modifier): Modifier {
        // Starts at 0 and is kept by remember across recompositions, so the window survives even
        // though a new action is built on each pass.
        val lastClick = remember { mutableStateOf(0L) }
        val action = ClickLimitPersonalAction(limitMs, lastClick, scope)
        return modifier.clickable(
            interactionSource = source,
            indication = indication,
            onClick = { action.onClick() },
        )
    }

    companion object {
        fun readLastClick(state: MutableState<Long>): Long = readStateValue(state)

        fun writeLastClick(state: MutableState<Long>, value: Long) {
            writeStateValue(state, value)
        }

        private fun readStateValue(state: MutableState<Long>): Long = state.value

        private fun writeStateValue(state: MutableState<Long>, value: Long) {
            state.value = value
        }
    }
}
