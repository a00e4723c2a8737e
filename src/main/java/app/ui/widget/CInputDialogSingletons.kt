/*
 * Holds shared Compose content for an input dialog: a cancel label in the theme's cancel colour, a
 * plain submit label, and a full-width row that centres a nickname title.
 */
package app.ui.widget

import app.ui.theme.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object CInputDialogSingletons {
    /**
     * Declared in an object, so every caller gets the same lambda instance instead of a new one
     * each time it is used.
     */
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text("取消" , color = AppColors.cancelTextColor())
    }

    val submitButtonLambda: @Composable RowScope.() -> Unit = {
        Text("提交")
    }

    val nicknameTitleLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth(),

            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "设置昵称",
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
