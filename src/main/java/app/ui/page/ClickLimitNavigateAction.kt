/*
 * Navigates to the "member" route at most once per limitMs window, writing each accepted click
 * time back into the shared state.
 */
package app.ui.page

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/** Action navigating on member click honoring the limiter. */
class ClickLimitNavigateAction(
    private val limitMs: Long,
    private val lastClick: MutableState<Long>,
    private val navController: NavController,
) {
    fun onClick() {
        val now = SystemClock.elapsedRealtime()
        // Strictly greater: with limitMs 500 and last 10_000, a click at 10_300 is dropped and one
        // at 10_600 navigates.
        if (now - ClickLimitModifier.readLastClick(lastClick) > limitMs) {
            ClickLimitModifier.writeLastClick(lastClick, now)
            navController.navigate("member")
        }
    }
}
