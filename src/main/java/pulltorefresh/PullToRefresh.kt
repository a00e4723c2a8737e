/*
 * Provides pull-to-refresh for Compose. rememberRefreshState keeps one RefreshState per call site
 * and copies the caller's refreshing flag into it on each recomposition. PullToRefresh routes
 * nested-scroll deltas through a connection that moves the state's offset. The content is
 * translated down by that offset, and a spinner sits centred in the revealed gap. When the finger
 * lifts, an effect animates the offset to the refreshing height or back to zero.
 */
package pulltorefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * Keeps one RefreshState and follows [refreshing] on every recomposition.
 */
@Composable
fun rememberRefreshState(refreshing: Boolean): RefreshState {
    return remember { RefreshState(refreshing) }.apply { isRefreshing = refreshing }
}

/**
 * Pull-down-to-refresh around scrolling content: a downward pull past the threshold, once
 * released, calls [onRefresh]; the spinner stays open while the state is refreshing.
 */
@Composable
fun PullToRefresh(
    state: RefreshState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val updatedOnRefresh = rememberUpdatedState(onRefresh)
    val density = LocalDensity.current
    // 80dp must be pulled to trigger a refresh, and 56dp is where content rests while refreshing;
    // both are converted to pixels for the current density.
    val refreshThreshold = with(density) { 80.dp.toPx() }
    val refreshingOffset = with(density) { 56.dp.toPx() }

    // Once the finger is up, the content settles at the spinner's height while refreshing, or
    // back at the top.
    LaunchedEffect(state.isRefreshing, state.dragging) {
        if (!state.dragging) {
            state.animateOffsetTo(if (state.isRefreshing) refreshingOffset else 0f)
        }
    }

    // The connection is kept across recompositions so a gesture in progress keeps it.
    // updatedOnRefresh lets it call the newest onRefresh without being rebuilt.
    val connection = remember(state, coroutineScope) {
        PullToRefreshNestedScrollConnection(state, coroutineScope) { updatedOnRefresh.value() }
    }.apply {
        // Reassigned on each recomposition so a changed enabled flag or density reaches the live
        // connection.
        this.enabled = enabled
        this.refreshThreshold = refreshThreshold
        this.dragMultiplier = 0.5f
    }

    Box(modifier.nestedScroll(connection).clipToBounds()) {
        Box(Modifier.graphicsLayer { translationY = state.offset.value }) {
            content()
        }
        // Shown while refreshing or while any part of a pull is visible.
        if (state.isRefreshing || state.offset.value > 0f) {
            val indicatorModifier = Modifier
                .align(Alignment.TopCenter)
                .graphicsLayer { translationY = (state.offset.value - 25.dp.toPx()) / 2 }
                .size(25.dp)
            if (state.isRefreshing) {
                CircularProgressIndicator(
                    modifier = indicatorModifier,
                    color = AppColors.progressIndicatorColor(),
                    strokeWidth = 3.dp
                )
            } else {
                // Determinate while pulling: 40dp of an 80dp threshold shows half a ring, capped
                // at a full ring beyond the threshold.
                CircularProgressIndicator(
                    progress = { (state.offset.value / refreshThreshold).coerceIn(0f, 1f) },
                    modifier = indicatorModifier,
                    color = AppColors.progressIndicatorColor(),
                    strokeWidth = 3.dp
                )
            }
        }
    }
}
