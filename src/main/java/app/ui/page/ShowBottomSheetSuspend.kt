/*
 * Suspending wrapper that shows the given modal bottom sheet and returns once show finishes.
 */
package app.ui.page

import androidx.compose.material.ModalBottomSheetState

internal suspend fun ShowBottomSheetSuspend(state: ModalBottomSheetState) {
    state.show()
}
