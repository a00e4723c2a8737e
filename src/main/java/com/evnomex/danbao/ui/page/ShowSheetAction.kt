/*
 * Callable wrapper that shows the held bottom sheet; invoke it from a coroutine.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.material.ModalBottomSheetState

class ShowSheetAction(private val state: ModalBottomSheetState) {
    suspend operator fun invoke() {
        state.show()
    }
}
