/*
 * Immutable home state with an optional poster bitmap and a dialog flag, off by default.
 */
package app.state

import androidx.compose.ui.graphics.ImageBitmap

data class HomeViewState(
    val test: String = "",
    val vipDaysPoster: ImageBitmap? = null,
    val showOpenVipDialog: Boolean = false
)
