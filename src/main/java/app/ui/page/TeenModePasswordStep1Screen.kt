/*
 * Renders the first step of setting a password: a titled white page with a prompt, a visible
 * password field and a next button. The typed text lives in one remembered state that the field
 * writes on each change. The button reads that state twice, once to decide whether it is enabled
 * and once for the value it sends. Pressing it posts an open-route event through FlowBus, carrying
 * the password in a bundle for the step-two route. The top bar's back action pops the navigation
 * back stack.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import app.state.UiEvent
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import ui.widget.CButton
import ui.widget.CTopAppBarLayout
import ui.widget.PasswordInputField

@Composable
fun TeenModePasswordStep1Screen(navController: NavController) {
    val context = LocalContext.current
    // Starts empty and survives recomposition, but is lost when the screen leaves composition.
    val password = remember { mutableStateOf("") }
    // This scope is cancelled when the screen leaves composition; the click handler passes it to
    // FlowBus because onClick runs outside a composable context.
    val scope = rememberCoroutineScope()
    CBasePage(
        backgroundColor = Color.White,
        topBar = {
            CTopAppBarLayout(
                title = "开启青少年模式",
                navController = navController
            ) { navController.popBackStack() }
        }

    ) {
        Column(
            modifier = Modifier.fillMaxHeight().fillMaxWidth()
                .padding(horizontal = 48.dp).padding(top = 48.dp),
            verticalArrangement = Arrangement.spacedBy(48.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("请设置密码", color = AppColors.textColor(), style = AppTypography.typography.bodyLarge)
            // Each keystroke replaces the stored password, which recomposes both this field and
            // the button below.
            PasswordInputField(
                value = password.value,
                isVisible = true,
                OnTextChanged = { password.value = it }
            )
            // The column already puts 48dp between children, so this spacer makes the gap from
            // field to button 48 + 12 + 48 = 108dp.
            Spacer(modifier = Modifier.height(12.dp))
            CButton(
                enabled = password.value.length == 4,
                onClick = {
                    FlowBus.postAnnotated(
                        scope,
                        UiEvent.OpenRouteEvent(
                            route = "teen_mode_password_step2_route",
                            args = bundleOf("password" to password.value)
                        )
                    )
                },
                modifier = Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonColor()),
                content = {
                    Text(
                        "下一步",
                        color = AppColors.buttonContentColor(),
                        style = AppTypography.typography.labelLarge
                    )
                }
            )
        }
    }

}

@Preview
@Composable
fun TeenModePasswordStep1ScreenView() {
    // The controller is fresh and has no graph, so the preview shows only the layout.
    val navController = rememberNavController()
    TeenModePasswordStep1Screen(navController)
}
