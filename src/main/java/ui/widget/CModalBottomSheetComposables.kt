/*
 * Supplies ready-made slot lambdas for a modal bottom sheet: an empty body plus confirm and cancel
 * button labels colored from AppColors.
 */
package ui.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.theme.AppColors

object CModalBottomSheetComposables {
    /**
     * Draws nothing, for use where a sheet body slot is required but no content is wanted.
     */
    val sheetContent: @Composable (() -> Unit) = {

    }

    /**
     * Takes confirmTextColor, while the cancel label takes buttonTextColor, so the two labels can
     * differ in color.
     */
    val confirmButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "确定",
            color = AppColors.confirmTextColor()
        )
    }

    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "取消",
            color = AppColors.buttonTextColor()
        )
    }

}
