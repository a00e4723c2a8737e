/*
 * Connects a pull-to-refresh indicator to nested scrolling: downward drags the child leaves unused
 * grow the shared RefreshState offset, upward drags shrink it before the child scrolls, and a
 * fling ends dragging and may call onRefresh. Offset moves are launched on the scope, so they land
 * after each callback returns.
 */
package pulltorefresh

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class PullToRefreshNestedScrollConnection(
    val state: RefreshState,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: () -> Unit
) : NestedScrollConnection {
    var enabled: Boolean = false
    var refreshThreshold: Float = 0f
    var dragMultiplier: Float = 0f

    /**
     * Takes all of the downward delta, but moves the indicator only by the delta times
     * dragMultiplier.
     */
    fun consumeDragDown(available: Offset): Offset {
        state.dragging = true
        coroutineScope.launch { state.snapOffsetBy(available.y * dragMultiplier) }
        return Offset(x = 0f, y = available.y)
    }

    /**
     * Shrinks the offset without passing zero and reports what it used in unscaled pixels: with
     * multiplier 0.5, offset 30 and delta -100, the sum -20 clamps to 0, so toConsume is -30, -60
     * is consumed and -40 is left for the child.
     */
    fun consumeDragUp(available: Offset): Offset {
        state.dragging = true
        val toConsume =
            ((available.y * dragMultiplier) + state.offset.value).coerceAtLeast(0f) -
                    state.offset.value
        return if (abs(toConsume) >= 0.5f) {
            coroutineScope.launch { state.snapOffsetBy(toConsume) }
            Offset(x = 0f, y = toConsume / dragMultiplier)
        } else {
            Offset.Zero
        }
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!enabled) return Offset.Zero
        // While refreshing, all vertical scroll is swallowed so the content stays still.
        if (state.isRefreshing) return Offset(x = 0f, y = available.y)
        return if (source == NestedScrollSource.Drag && available.y < 0) {
            consumeDragUp(available)
        } else {
            Offset.Zero
        }
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (!enabled) return Offset.Zero
        if (state.isRefreshing) return Offset.Zero
        return if (source == NestedScrollSource.Drag && available.y > 0) {
            consumeDragDown(available)
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Reaching the threshold on release starts a refresh unless one is running, and the whole
        // fling is kept while the indicator is out.
        if (!state.isRefreshing && state.offset.value >= refreshThreshold) {
            onRefresh()
        }

        state.dragging = false
        val toConsume = if (state.offset.value == 0f) {
            Velocity.Zero
        } else {
            available
        }

        return toConsume
    }
}
