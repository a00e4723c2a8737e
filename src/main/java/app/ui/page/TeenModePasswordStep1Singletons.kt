/*
 * Same singleton pattern: a RowScope composable lambda is stored once and passed as a button's
 * content to draw white text.
 */
package app.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object TeenModePasswordStep1Singletons {
    // Label of the next-step button
    val nextButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = "\u4e0b\u4e00\u6b65", color = Color.White)
    }
}
