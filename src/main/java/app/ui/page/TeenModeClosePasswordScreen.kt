/*
 * Shows a screen that asks for a 4-character password to switch teen mode off. Typed text lives in
 * local Compose state; confirm compares it with the stored "teen_mode_password" value. On a match
 * it clears the teen-mode flag and the stored password, then posts a navigation event through
 * FlowBus. On a mismatch it posts a message event. The forgot-password link clears the same two
 * values without any check and posts a pop-back event. Only the top-bar back action calls the
 * NavController directly.
 */
package app.ui.page

import app.state.UiEvent
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.ButtonStyleProvider
import app.utils.DataStoreUtils
import app.extension.clickableLimit
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import ui.widget.CButton
import ui.widget.CTopAppBarLayout
import ui.widget.PasswordInputField

@Composable
fun TeenModeClosePasswordScreen(
    nav: NavController,
) {
    val ctx = LocalContext.current
    // Held with remember, so it survives recomposition but not activity recreation; it starts
    // empty, which keeps the confirm button disabled.
    var password by remember { mutableStateOf("") }
    // Every FlowBus post on this screen is handed this composition-bound scope.
    val scope = rememberCoroutineScope()
    CBasePage(
        backgroundColor = Color.White,
        topBar = {
            CTopAppBarLayout("关闭青少年模式", navController = nav) {
                // The back arrow pops the stack directly instead of going through FlowBus like the
                // other actions.
                nav.popBackStack()
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp)
                    .padding(top = 48.dp),
                verticalArrangement = Arrangement.spacedBy(48.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "请输入密码",
                    color = AppColors.textColor(),
                    style = AppTypography.typography.bodyLarge,
                )

                // Each keystroke replaces password, which recomposes the screen and re-evaluates
                // the confirm button's enabled check.
                PasswordInputField(
                    value = password,
                    OnTextChanged = {
                        password = it
                    },
                    isVisible = false
                )
                // spacedBy(48.dp) also applies around this spacer, so the field and the button
                // group end up 48 + 12 + 48 = 108dp apart.
                Spacer(modifier = Modifier.height(12.dp))
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Enabled only at exactly four characters; "123" or "12345" both leave it
                    // disabled, so onClick never sees any other length.
                    CButton(
                        modifier = Modifier.fillMaxWidth()
                            .height(48.dp)
                            .padding(horizontal = 16.dp),
                        enabled = password.length == 4,
                        colors = ButtonDefaults.buttonColors(AppColors.buttonColor()),
                        style = ButtonStyleProvider.style(),
                        onClick = {
                            val rightPwd = DataStoreUtils.getValue("teen_mode_password", "")
                            if (password != rightPwd) {
                                // A wrong password leaves the typed text and all stored values
                                // untouched.
                                FlowBus.postUiEvent(
                                    scope,
                                    UiEvent.ShowMessageEvent("密码错误，请重新输入")
                                )
                            } else {
                                // Both writes happen before the event is posted, so the
                                // destination reads teen mode as already off.
                                DataStoreUtils.putBooleanSync("is_teen_mode", false)
                                DataStoreUtils.removeValueSync("teen_mode_password")
                                FlowBus.postUiEvent(
                                    scope,
                                    UiEvent.NavTo(route = "teen_mode_setting_mode_route") {
                                        // With inclusive = false, entries above the existing
                                        // settings entry are popped and that entry is kept;
                                        // launchSingleTop stops a second copy being pushed.
                                        popUpTo("teen_mode_setting_mode_route") {
                                            inclusive = false
                                            // With saveState and restoreState false, popped
                                            // screens are dropped and no saved state is brought
                                            // back.
                                            saveState = false
                                        }
                                        launchSingleTop = true
                                        restoreState = false
                                    })
                            }
                        },
                        content = TeenModeClosePasswordSingletons.confirmButtonLabel
                    )
                    // Adds a small gap between the confirm button and the forgot-password link.
                    Spacer(modifier = Modifier.height(8.dp))
                    // Forgot password: turns teen mode off without the password and goes back
                    Text(
                        text = "忘记密码?",
                        modifier = Modifier.clickableLimit(300) {
                            // Performs the same two writes as a correct password, but returns to
                            // the previous screen instead of the settings route.
                            DataStoreUtils.putBooleanSync("is_teen_mode", false)
                            DataStoreUtils.removeValueSync("teen_mode_password")
                            FlowBus.postUiEvent(scope, UiEvent.PopBackEvent)
                        },
                        color = AppColors.hintColor(),
                        style = AppTypography.typography.bodySmall
                    )
                }
            }
        }
    )
}

/**
 * The preview passes a NavController with no graph.
 */
@Preview
@Composable
fun TeenModeClosePasswordScreenView() {
    TeenModeClosePasswordScreen(
        nav = rememberNavController(),
    )
}
