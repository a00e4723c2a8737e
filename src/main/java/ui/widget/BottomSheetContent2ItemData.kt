/*
 * Bundles a label, its click handler and a text color that defaults to
 * AppColors.defaultTextColor().
 */
package ui.widget

import app.ui.theme.AppColors
import androidx.compose.ui.graphics.Color

public data class BottomSheetContent2ItemData(
    val text: String,
    val onClick: () -> Unit,
    val textColor: Color = AppColors.defaultTextColor()
)
