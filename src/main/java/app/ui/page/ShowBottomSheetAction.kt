/*
 * Lets callers show a modal bottom sheet by invoking this object from a coroutine.
 */
package app.ui.page

import androidx.compose.material.ModalBottomSheetState

class ShowBottomSheetAction(private val state: ModalBottomSheetState) {
    suspend operator fun invoke() = state.show()
}
