/*
 * Holds two fixed composable lambdas for reuse as slot content: a small update-button label and a
 * body prompt inviting the user to share.
 */
package app.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.theme.AppColors

object PubDynamicComposables {
    /**
     * The RowScope receiver lets this go straight into a button's content slot. Its color comes
     * from AppColors.buttonTextColor().
     */
    val buttonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "点击更新",
            color = AppColors.buttonTextColor(),
            style = MaterialTheme.typography.labelSmall
        )
    }

    val bodyLambda: @Composable () -> Unit = {
        Text(
            text = "美好的画面，就要分享呀~",
            color = AppColors.textColor(),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
