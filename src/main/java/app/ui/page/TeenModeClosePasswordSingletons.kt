/*
 * Keeps one composable RowScope lambda in an object, so every caller shares the same white text
 * label for a button.
 */
package app.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object TeenModeClosePasswordSingletons {
    // Label of the confirm button
    val confirmButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = "\u786e\u5b9a", color = Color.White)
    }
}
