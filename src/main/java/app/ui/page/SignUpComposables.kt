/*
 * Holds composable lambdas for sign-up: a white "go to login" label for a button row, and a
 * preview that renders SignUpScreen on its own.
 */
package app.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.rememberNavController
import com.evnomex.danbao.viewmodel.SignUpViewModel

object SignUpComposables {
    val signUpLoginLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "已有账号，去登录",
            color = Color.White,
            style = MaterialTheme.typography.bodySmall
        )
    }

    val signUpPreviewLambda: @Composable () -> Unit = {
        SignUpScreen(
            nav = rememberNavController(),
            bundle = null,
            model = SignUpViewModel()
        )
    }
}
