/*
 * Holds one RowScope composable lambda, usable as a row's content such as a button body, that
 * draws the "+关注" label in the theme's button text colour with the small label style.
 */
package app.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.theme.AppColors

object FansFocusComposables {
    val followButtonLambda: @Composable
        RowScope.() -> Unit = {
            Text(
                text = "+关注",
                color = AppColors.buttonTextColor(),
                style = MaterialTheme.typography.labelSmall,
            )
        }
}
