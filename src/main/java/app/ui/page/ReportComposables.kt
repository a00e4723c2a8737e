/*
 * Provides fixed composable slot content for a report form: a submit label and a prompt asking for
 * a detailed description.
 */
package app.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

object ReportComposables {
    /**
     * White is hard-coded here, unlike the description text below, whose color comes from
     * AppColors.textColor().
     */
    val submitLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "提交",
            color = Color.White
        )
    }
    val descriptionLambda: @Composable () -> Unit = {
        Text(
            text = "请填写详细说明",
            color = AppColors.textColor(),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
