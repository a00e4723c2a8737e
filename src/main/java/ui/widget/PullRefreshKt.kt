/*
 * Draws a pull-to-refresh spinner and builds the state that drives it. While refreshing, the
 * indicator fills a full-width box as tall as the offset and spins without end. Otherwise it draws
 * an arc for progress, moved down by a share of the offset. rememberCPullRefreshState converts the
 * Dp values to pixels and keeps one PullRefreshState per coroutine scope. After each composition
 * it passes the current flag and pixel values to that state.
 */
package ui.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * This factor scales the drag offset before it moves the idle spinner.
 */
const val DefaultDragFactor = 0.5f
@ExperimentalMaterialApi
@Composable
fun CPullRefreshIndicator(refreshing: Boolean, offset: Float, progress: Float) {
    if (refreshing) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(with(LocalDensity.current) { offset.toDp() }),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(25.dp),
                color = AppColors.progressIndicatorColor(),
                strokeWidth = 3.dp,
            )
        }
    } else {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                progress =  progress,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(25.dp)
                    .graphicsLayer {
                        applyIndicatorOffset(offset,this)
                    },
                color = AppColors.progressIndicatorColor(),
                strokeWidth = 3.dp
            )
        }
    }

}
private fun applyIndicatorOffset(offset: Float,graphicsLayerScope: GraphicsLayerScope) {
    // For example, an offset of 200 px gives a translationY of 200 * 0.5 / 2 = 50 px.
    graphicsLayerScope.translationY = offset * DefaultDragFactor / 2
}
@ExperimentalMaterialApi
@Composable
fun rememberCPullRefreshState(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    refreshThreshold: Dp = PullRefreshDefaults.refreshThreshold(),
    refreshingOffset: Dp = PullRefreshDefaults.refreshingOffset(),
): PullRefreshState {
    // A zero or negative threshold throws IllegalArgumentException before any state is created.
    require(refreshThreshold > 0.dp) { "The refresh trigger must be greater than zero!" }

    val scope = rememberCoroutineScope()
    // The state keeps this State holder rather than the lambda, so it calls the newest onRefresh
    // even though it is built only once.
    val onRefreshState = rememberUpdatedState(onRefresh)
    val thresholdPx: Float
    val refreshingOffsetPx: Float
    val density = LocalDensity.current
    thresholdPx = with(density) { refreshThreshold.toPx() }
    refreshingOffsetPx = with(density) { refreshingOffset.toPx() }
    // This is keyed only on scope, so the pixel values passed here are just the starting values.
    val state = remember(scope) {
        PullRefreshState(
            scope,
            onRefreshState,
            refreshingOffsetPx,
            thresholdPx,
        )
    }
    // SideEffect runs after every applied composition, so later changes to the flag, threshold or
    // offset reach the remembered state here.
    SideEffect {
        state.setRefreshing(refreshing)
        state.setRefreshThreshold(thresholdPx)
        state.setRefreshingOffset(refreshingOffsetPx)
    }
    return state


}
