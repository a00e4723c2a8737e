/*
 * Handles the second step of setting a teen-mode password: the user types a password again, and
 * the button compares it with the `password` argument from the previous step. A mismatch posts a
 * message event through FlowBus. A match writes the teen-mode flag and password synchronously to
 * DataStoreUtils, then posts a navigation event. Navigation and messages go through FlowBus
 * events; only the top bar's back action calls `nav` directly.
 */
package app.ui.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import app.utils.DataStoreUtils
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import app.state.UiEvent
import app.ui.theme.AppTypography
import app.ui.theme.ButtonContainerColor
import app.ui.theme.TitleTextColor
import ui.widget.CButton
import ui.widget.CTopAppBarLayout
import ui.widget.PasswordInputField

@Composable
fun TeenModePasswordStep2Screen(
    nav: NavController, password: String
) {
    val context = LocalContext.current
    // The typed text survives recomposition but starts empty again whenever this screen re-enters
    // composition.
    var passwordText by remember { mutableStateOf("") }
    // The click handler is not a suspend context, so posting a FlowBus event needs a scope tied to
    // this composable.
    val coroutineScope = rememberCoroutineScope()
    CBasePage(backgroundColor = Color.White, topBar = {
        CTopAppBarLayout(
            title = "开启青少年模式", navController = nav
        ) {
            // Back pops only the current entry; no password or flag is written.
            nav.popBackStack()
        }
    }) {
        Column(
            verticalArrangement = Arrangement.spacedBy(48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(horizontal = 48.dp)
                .padding(top = 48.dp)
        ) {
            Text(
                text = "请设置密码",
                style = AppTypography.bodyLarge,
                color = TitleTextColor
            )
            // This field is controlled: it shows `passwordText`, and every edit replaces that
            // state through `OnTextChanged`.
            PasswordInputField(
                passwordText,
                OnTextChanged = {
                    passwordText = it
                },
                isVisible = false
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The button is enabled only at exactly four characters, so "123" cannot be submitted
            // but "1234" can. If `password` is not four characters long, the match branch is never
            // reached.
            CButton(
                onClick = {
                    if (passwordText != password) {
                        FlowBus.postAnnotated(
                            coroutineScope,
                            UiEvent.ShowMessageEvent(message = "两次输入的密码不一致，请重新输入")
                        )
                    } else {
                        // Both writes finish before the navigation event is posted.
                        DataStoreUtils.putBooleanSync("is_teen_mode", true)
                        DataStoreUtils.putStringSync("teen_mode_password", password)
                        FlowBus.postAnnotated(
                            coroutineScope, UiEvent.NavTo(
                                route = "teen_mode_setting_mode_route"
                            ) {
                                // If the setting route is already on the back stack, entries above
                                // it are popped and it is kept. `launchSingleTop` then reuses it
                                // instead of adding a copy. No state is saved or restored.
                                popUpTo("teen_mode_setting_mode_route") {
                                    inclusive = false
                                    this.saveState = false
                                }
                                launchSingleTop = true
                                restoreState = false
                            })
                    }
                }, modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 16.dp), enabled = passwordText.length == 4, colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonContainerColor
                )
            ) {
                Text("确认")
            }
        }
    }
}

@Preview
@Composable
fun TeenModePasswordStep2ScreenView() {
    // With an empty expected password, any four-character input takes the mismatch branch.
    TeenModePasswordStep2Screen(rememberNavController(), "")
}
