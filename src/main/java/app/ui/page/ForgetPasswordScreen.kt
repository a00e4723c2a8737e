/*
 * Lays out the password-reset page as a white CBasePage with a top bar whose back click pops the
 * stack. Below it, weighted spacers surround a form of phone, SMS code and password fields and a
 * next-button image. Every field and button gets the same ForgetPasswordViewModel, reads its
 * uiState and reports input through onAction, so the view model owns all form state.
 */
package app.ui.page

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.ui.theme.AppTheme
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.evnomex.danbao.R
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel
import ui.widget.CTopAppBarLayout
import ui.widget.wrapWithContent

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun ForgetPasswordScreen(
    nav: NavController,
    bundle: Bundle? = null,
    model: ForgetPasswordViewModel = hiltViewModel()
) {

    // The controller is remembered across recompositions, so SideEffect reuses the same instance
    // each time.
    val systemController = rememberSystemUiController()

    // SideEffect runs after every successful composition, so the bar colors are reapplied whenever
    // this screen recomposes.
    SideEffect {
        applyTransparentSystemBars(systemController)
    }

    CBasePage(
        Modifier,
        false,
        backgroundColor = Color.White,
        topBar = {
            CTopAppBarLayout(
                title = "密码重置",
                navController = nav,
                onBackClick = { nav.popBackStack() }
            )
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weights 12, 36, 17 and 20 split the column's height, 85 in total, so the form gets
            // 36/85 of it and the button area 17/85.
            Spacer(modifier = Modifier.weight(12f))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(36f)
                    .padding(vertical = 0.dp, horizontal = 24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                wrapWithContent {
                    PhoneNumberField(model).Content()
                }
                // Vertical padding of 12.dp on an empty Spacer yields a 24.dp gap between fields.
                Spacer(modifier = Modifier.padding(vertical = 12.dp))
                // CenterEnd stacks the resend button over the right end of the code field rather
                // than placing it beside it.
                Box(contentAlignment = Alignment.CenterEnd) {
                    wrapWithContent {
                        VerificationCodeField(model).Content()
                    }
                    wrapWithContent {
                        ResendButton(model).Content()
                    }
                }
                Spacer(modifier = Modifier.padding(vertical = 12.dp))
                wrapWithContent {
                    PasswordField(model).Content()
                }
            }

            Box(modifier = Modifier.weight(17f), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(R.mipmap.zc_next),
                    contentDescription = null,
                    modifier = Modifier.composed {
                        // The click behavior comes from ClickableLimitComposed with a limit of
                        // 300L and the shared model; the image has no content description.
                        ClickableLimitComposed(300L, model).clickableLimit(this)
                    }
                )
            }

            Spacer(modifier = Modifier.weight(20f))
        }
    }
}

/**
 * Both status and navigation bars turn transparent, and dark icons keep them readable over the
 * white page.
 */
private fun applyTransparentSystemBars(systemController: SystemUiController) {
    systemController.setSystemBarsColor(Color.Transparent, darkIcons = true)
}

@Preview
@Composable
fun ForgetPasswordScreenPreview() {
    // Wraps the screen in AppTheme with a fresh NavController, and model falls back to
    // hiltViewModel().
    AppTheme {
        ForgetPasswordScreen(nav = rememberNavController())
    }
}
