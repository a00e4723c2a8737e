/*
 * Renders an account-deletion page: a white page with a top bar, a scrollable list of instructions
 * and a bottom button, plus a confirmation dialog. Every user action is sent as an
 * UpdateDialogEvent through model.onAction, so the view model owns the dialog flag. The button
 * sets that flag, and the screen reads it back from uiState to decide whether to draw the dialog.
 */
package app.ui.page

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import ui.widget.buttonLayout
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.viewmodel.DeleteAccountViewModel
import com.evnomex.danbao.viewmodel.UpdateDialogEvent
import ui.widget.CTopAppBarLayout

@Composable
fun DeleteAccountScreen(nav: NavController, model: DeleteAccountViewModel = hiltViewModel()) {
    // uiState is read during composition, so the dialog appears or disappears only when the model
    // publishes a state with a different dialogShow.
    val state = model.uiState

    if (state.dialogShow) {
        // Tapping outside the dialog or pressing back clears the flag, the same as the cancel
        // button, and sends no deletion event.
        AlertDialog(
            onDismissRequest = { model.onAction(UpdateDialogEvent.UpdateDialogShow(false)) },
            confirmButton = {
                TextButton(
                    onClick = {
                        model.onAction(UpdateDialogEvent.UpdateDialogShow(false))
                        // Hide the dialog, then submit the deletion request
                        model.onAction(UpdateDialogEvent.Dismiss)
                    }
                ) {
                    Text(text = "确定")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        model.onAction(UpdateDialogEvent.UpdateDialogShow(false))
                    }
                ) {
                    // Cancel only clears the flag; no Dismiss event is sent.
                    Text(text = "取消")
                }
            },
            title = DeleteAccountScreenSingletons.titleLambda,
            text = DeleteAccountScreenSingletons.warningTextLambda,
            containerColor = Color.White
        )
    }
    // AlertDialog opens in its own window, so it draws over this page even though it is composed
    // first.
    CBasePage(
        backgroundColor = Color.White,
        topBar = {
            CTopAppBarLayout(
                title = "注销账号",
                backgroundColor = Color.White,
                navController = nav,
                onBackClick = { nav.popBackStack() }
            )
        },
        content = {
            buttonLayout(
                text = "确认注销账户",
                onClick = {
                    model.onAction(UpdateDialogEvent.UpdateDialogShow(true))
                }
            ) {
                // verticalScroll keeps the long instructions reachable on short screens within the
                // area that buttonLayout gives its content.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    Text(text = "1 确认你当前账户是否已经解绑手机号码或绑定银行卡，如果你账号下有绑定提示上述操作完成后再进行账号提交注销申请\n\n" +
                            "\n" +
                            "2 我们会在1个工作日内电话联系你，进行身份核实和注销原因核实。\n\n" +
                            "\n" +
                            "3 注销后该账户所有信息将被永久清除且无法恢复，请谨慎操作\n" +
                            "\n" +
                            "\n" +
                            "4 你当前账号的注销申请提交后，在身份校验阶段你可以撤销注销申请。但如果身份校验成功，该账号将立即注销。\n")
                }
            }
        }
    )
}

@Preview
@Composable
fun DeleteAccountScreenPriview(){
    // The model comes from the hiltViewModel() default; only a fresh NavController is supplied
    // here.
    DeleteAccountScreen(nav = rememberNavController())
}
