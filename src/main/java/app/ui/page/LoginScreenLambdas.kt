/*
 * Keeps the login page's composable lambdas as object values: two small white text labels meant
 * for a Row, and a preview that renders LoginScreen.
 */
package app.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.rememberNavController
import com.evnomex.danbao.viewmodel.LoginViewModel

object LoginScreenLambdas {
    /**
     * Forgot-password label; the RowScope receiver means it can only be called inside a Row's
     * content.
     */
    val rowTextOneLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "忘记密码",
            color = Color.White,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    val rowTextTwoLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "新号码注册",
            color = Color.White,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    /**
     * Builds a new NavController and constructs a new LoginViewModel each time it runs.
     */
    val previewLambda: @Composable () -> Unit = {
        LoginScreen(rememberNavController(),LoginViewModel())
    }
}
