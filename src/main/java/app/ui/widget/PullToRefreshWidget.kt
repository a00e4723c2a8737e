/*
 * Wraps the library PullToRefresh composable, passing state, refresh callback, modifier, enabled
 * flag and content through unchanged, so callers use this app-level function instead.
 */
package app.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pulltorefresh.PullToRefresh
import pulltorefresh.RefreshState

@Composable
fun PullToRefreshWidget(
    state: RefreshState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    PullToRefresh(
        state = state,
        onRefresh = onRefresh,
        modifier = modifier,
        enabled = enabled,
        content = content,
    )
}
