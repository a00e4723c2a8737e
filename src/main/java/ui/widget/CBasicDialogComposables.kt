/*
 * Holds reusable Compose lambdas that draw dialog button labels, for passing into a button's
 * RowScope content slot.
 */
package ui.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.theme.AppColors

object CBasicDialogComposables {
    val cancelButtonPrimary: @Composable RowScope.() -> Unit = {
        Text(
            text = "取消",
            color = AppColors.buttonTextColor()
        )
    }

    /**
     * Same text and color as cancelButtonPrimary, but a separate value, so editing one leaves the
     * other unchanged.
     */
    val cancelButtonSecondary: @Composable RowScope.() -> Unit = {
        Text(
            text = "取消",
            color = AppColors.buttonTextColor()
        )
    }

}
