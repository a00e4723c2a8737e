/*
 * Holds one shared composable button body, reusable in any row, that draws the confirm label "确定"
 * in white.
 */
package app.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ConfirmButtonLambdas {

    val confirmButtonLambda: @Composable RowScope.() -> Unit = { Text("确定", color = Color.White) }
}
