/*
 * Holds pull-to-refresh state as Compose state: an animatable indicator offset plus refreshing and
 * dragging flags, which the nested-scroll connection updates.
 */
package pulltorefresh

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

@Stable
class RefreshState(isRefreshing: Boolean) {
    val offset = Animatable(0f)
    var isRefreshing: Boolean by mutableStateOf(isRefreshing)
    var dragging: Boolean by mutableStateOf(false)

    /**
     * True while the offset is animating and no refresh is running.
     */
    val isSettling: Boolean
        get() = offset.isRunning && !isRefreshing

    suspend fun animateOffsetTo(offset: Float) {
        this.offset.animateTo(offset)
    }
    suspend fun snapOffsetBy(delta: Float) = this.offset.snapTo(this.offset.value + delta)
}
