/*
 * Adds the personal detail click limiter to a Modifier. Inside composed it builds a
 * ClickLimitPersonalModifier with the current indication and a remembered interaction source.
 * Because the extension is declared in the class, callers need an instance in scope.
 */
package app.ui.page

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.CoroutineScope

/** Provides the indication and interaction source for the personal detail click limiter. */
class ClickLimitPersonalComposed(
    private val limitMs: Long,
    private val scope: CoroutineScope,
) {
    @Composable
    fun Modifier.composeClickLimit(): Modifier {
        val indication = LocalIndication.current
        // Remembered at the call site, so one source persists across recompositions and feeds the
        // clickable's indication.
        val source = remember { MutableInteractionSource() }
        return composed {
            ClickLimitPersonalModifier(source, indication, limitMs, scope)
                .applyClickLimit(this)
        }
    }
}
