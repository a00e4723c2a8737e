/*
 * Suspending wrapper that hides the given modal bottom sheet and returns once hide finishes.
 */
package app.ui.page

import androidx.compose.material.ModalBottomSheetState

internal suspend fun HideBottomSheetSuspend(state: ModalBottomSheetState) {
    state.hide()
}
