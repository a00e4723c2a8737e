/*
 * Adds a throttled clickable to a Modifier. It reads the current indication and remembers one
 * interaction source, then inside composed builds a ClickLimitModifier whose click navigates to
 * "member". Callers need an instance in scope, for example with(...), because the extension is
 * declared inside the class.
 */
package app.ui.page

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.navigation.NavController

/** Provides the indication and interaction source for the member click limiter. */
class ClickLimitComposed(
    private val limitMs: Long,
    private val navController: NavController,
) {
    @Composable
    fun Modifier.composeClickLimit(): Modifier {
        val indication = LocalIndication.current
        val source = remember { MutableInteractionSource() }
        // The composed factory gives each modified element its own remembered last-click time;
        // this is the factory's receiver Modifier.
        return composed {
            ClickLimitModifier(source, indication, limitMs, navController)
                .applyClickLimit(this)
        }
    }
}
