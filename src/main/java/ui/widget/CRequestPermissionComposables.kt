/*
 * Provides a single button-label lambda for a permission request, drawn with the Text default
 * color.
 */
package ui.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object CRequestPermissionComposables {
    val requestPermissionButton: @Composable RowScope.() -> Unit = {
        Text(text = "Request permission")
    }
}
