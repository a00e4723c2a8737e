/*
 * Turns nested scroll deltas into a pull offset held in SwipeRefreshState. Pre-scroll claims
 * upward drags and post-scroll claims leftover downward drags, both through onScroll, which scales
 * the delta, clamps the position at zero and animates there in the given scope. When a fling
 * starts, a pull at or past threshold calls onRefresh, then the swipe is marked finished. No
 * scroll is consumed while enabled is false or the state is animating.
 */
package com.zj.refreshlayout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import swiperefresh.SwipeRefreshState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

internal class SwipeRefreshNestedScrollConnection(
    private val state: SwipeRefreshState,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: () -> Unit,
) : NestedScrollConnection {
    /**
     * Whether nested scrolls drive the swipe gesture.
     */
    var enabled: Boolean = false

    // Pull distance at or beyond which releasing triggers a refresh
    var threshold: Float = 0f

    /**
     * The multiplier applied to the scroll delta.
     */
    private val dragFactor: Float = 0.5f

    // 手势滑动处理
    fun onScroll(available: Offset): Offset {
        state.isSwipeInProgress = true
        // Example: available.y 40 at position 10 gives 40*0.5+10 = 30; an upward -100 at position
        // 10 clamps to 0.
        val newOffset = (available.y * dragFactor + state.position).coerceAtLeast(0f)
        val dragConsumed = newOffset - state.position
        return if (dragConsumed.absoluteValue >= 0.5f) {
            coroutineScope.launch {
                state.animateTo(newOffset)
            }
            // Dividing by dragFactor reports consumption in the child's units, so the 20-pixel
            // move above claims all 40.
            Offset(x = 0f, y = dragConsumed / dragFactor)
        } else {
            Offset.Zero
        }
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        if (!enabled) {
            return Offset.Zero
        }
        return when {
            // 滑动中
            state.isAnimating -> Offset.Zero // Ignore user scroll during animation
            // 手指滑动
            source == NestedScrollSource.Drag && available.y > 0 -> {
                onScroll(available)
            }

            else -> Offset.Zero
        }
    }


    override suspend fun onPreFling(available: Velocity): Velocity {
        // Refresh is decided only when no animation runs, so a release mid-animation never
        // refreshes.
        if (!state.isAnimating && state.position >= threshold) {
            onRefresh()
        }
        state.isSwipeInProgress = false
        return Velocity.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!enabled) {
            return Offset.Zero
        }
        return when {
            // 滑动中
            state.isAnimating -> Offset.Zero // Ignore user scroll during animation
            // 手指滑动
            source == NestedScrollSource.Drag && available.y < 0 -> {
                onScroll(available)
            }

            else -> Offset.Zero
        }
    }
}
