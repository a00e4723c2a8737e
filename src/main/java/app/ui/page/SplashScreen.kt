/*
 * Shows a full-screen splash image and, while the model's splash state asks for it, a consent
 * dialog for the user agreement and privacy policy, plus a follow-up dialog for when the user
 * declines. SplashViewModel holds all of this state: the screen reads splashState.dialogShow and
 * dialog2Show and changes them by dispatching SettingsEvent values, so the dialogs appear and
 * disappear on recomposition. Tapping either linked title in the consent text posts an
 * OpenRouteEvent on FlowBus for the web_view route. The screen does not call the NavController for
 * this.
 */
package app.ui.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.evnomex.danbao.R
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.SettingsEvent
import com.evnomex.danbao.viewmodel.SplashViewModel

import app.state.UiEvent.OpenRouteEvent

import app.ui.theme.AppColors

/**
 * Preview entry that passes a fresh NavController and leaves the model to the default
 * hiltViewModel() parameter.
 */
@Preview(name = "SplashScreen")
@Composable
fun PreviewSplashScreen() {
    SplashScreen(rememberNavController())
}

@Composable
fun SplashScreen(
    nav: NavController,
    model: SplashViewModel = hiltViewModel(),
) {
    // The controller and the coroutine scope are remembered, so they survive recomposition. The
    // scope is cancelled when this screen leaves composition, and any link post still pending is
    // cancelled with it.
    val systemUiController = rememberSystemUiController()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // SideEffect runs after every successful recomposition, so the bars are made transparent again
    // each time and the splash image can draw behind them.
    SideEffect {
        systemUiController.setSystemBarsColor(color = Color.Transparent)
    }

    // The Unit key makes this run once when the screen enters composition, not on every
    // recomposition. start() is skipped when the model already reports agreement.
    LaunchedEffect(Unit) {
        if (!model.agreed) {
            model.start()
        }
    }

    // The image has no content description because it is purely decorative. Crop scaling fills the
    // whole screen whatever its aspect ratio, trimming the edges instead of letterboxing.
    Image(
        painter = painterResource(id = R.mipmap.splash),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )

    
    // Declining clears this flag and sets dialog2Show. The two dialogs swap through these flags, so
    // only one shows at a time.
    if (model.splashState.dialogShow) {

        // An empty onDismissRequest means back presses and outside taps do nothing, so the user
        // must choose one of the two buttons.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = {
                    model.dispatch(SettingsEvent.UpdateAllowPrivacyStatus(true))
                    model.dispatch(SettingsEvent.ResetEvent)
                    model.dispatch(SettingsEvent.RefreshToken(false))
                }) {
                    // Accepting dispatches three events in a fixed order: the privacy status is
                    // set to true first, then ResetEvent, then RefreshToken(false).
                    Text(DialogStrings.acceptText) }
            },
            dismissButton = {
                TextButton(onClick = {
                    model.dispatch(SettingsEvent.UpdateDialogShow(false))
                    model.dispatch(SettingsEvent.UpdateDialog2Show(true))
                })
                { Text(DialogStrings.declineText) } },
            title = {
                    // 显示标题
                    Text(
                        text = DialogStrings.agreementTitle,
                    )
            },
            text = {
                val annotatedText = buildAnnotatedString {
                    // The outer span sets the font size for the whole text. The inner spans only
                    // add color, bold and underline on top of it.
                    withStyle(SpanStyle(fontSize = MaterialTheme.typography.bodyMedium.fontSize)) {
                        withStyle(SpanStyle(color = AppColors.textSecondary())) {
                            append("欢迎使用星语!我们将通过")
                        }
                        // Only the tag is matched when a tap is handled; the annotation value is
                        // never read. Because pop() comes right after the styled title, the tag
                        // covers just the bracketed title and none of the surrounding text.
                        pushStringAnnotation(
                            tag = "ProtocolText",
                            annotation = "Clickable Text"
                        )
                        withStyle(
                            SpanStyle(
                                color = AppColors.primary(),
                                fontWeight = FontWeight.Bold,
                                textDecoration = TextDecoration.Underline
                            )
                        ) {
                            append("《星语用户协议》")
                        }
                        pop()
                        withStyle(SpanStyle(color = AppColors.textSecondary())) {
                            append("帮助你了解我们为你提供的基础服务，及保障该服务正常运行所必需的信息。\n根据《常见类型移动互联网应用程序必要个人信息范围规定》，星语为网络交友App，基本功能为“发朋友圈和聊天”。我们在该基本功能基础上结合用户日常使用情况，提供“基础服务”，点击下方“同意”按钮仅代表你同意使用本产品的基础服务，并同意我们基于提供该等服务收集、处理必要的个人信息及数据。" +
                                    "\n为了向你提供更丰富优质的服务，我们在基础服务之外为你提供购买商品和服务等扩展服务。针对扩展服务所需的个人信息收集及处理，我们会在你使用具体服务时获取你的相应同意，如果你拒绝提供，你可能无法使用相应的扩展服务，但不影响你使用我们的基础服务。我们通过")
                        }
                        pushStringAnnotation(
                            tag = "PrivacyText",
                            annotation = "Clickable Text"
                        )
                        withStyle(
                            SpanStyle(
                                color = AppColors.primary(),
                                fontWeight = FontWeight.Bold,
                                textDecoration = TextDecoration.Underline
                            )
                        ) {
                            append("《星语隐私政策》")
                        }
                        pop()
                        withStyle(SpanStyle(color = AppColors.textSecondary())) {
                            append("帮助你全面了解我们的服务及收集、处理个人信息的详细情况。")
                        }
                    }
                }
                ClickableText(
                    text = annotatedText,
                    onClick = { offset ->
                        annotatedText.getStringAnnotations(
                            tag = "ProtocolText",
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let {
                            // getStringAnnotations with start and end both equal to the tap offset
                            // returns only annotations whose range covers that character. Taps on
                            // plain text match neither tag and do nothing. The two tagged ranges
                            // do not overlap, so at most one of these posts fires per tap.
                            FlowBus.postAnnotated(
                                coroutineScope,
                                OpenRouteEvent(
                                    route = "web_view",
                                    args = bundleOf(
                                        "url" to "https://static.app.example/protocol/user_protocol.html",
                                        "showTopBar" to true,
                                        "title" to "用户协议"
                                    )
                                )
                            )
                        }
                        annotatedText.getStringAnnotations(
                            tag = "PrivacyText",
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let {
                            // Same web_view route and argument keys as the agreement link,
                            // differing only in the url and the title. The route and its args
                            // travel through FlowBus, so whatever listens there does the actual
                            // navigation.
                            FlowBus.postAnnotated(
                                coroutineScope,
                                OpenRouteEvent(
                                    route = "web_view",
                                    args = bundleOf(
                                        "url" to "https://static.app.example/protocol/privacy_policy_new.html",
                                        "showTopBar" to true,
                                        "title" to "隐私政策"
                                    )
                                )
                            )
                        }
                    }
                )
            },
            containerColor = Color.White,
        )
    }

    // The confirm button of this dialog reverses the decline swap and shows the consent dialog
    // again.
    if (model.splashState.dialog2Show) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = {
                    model.dispatch(SettingsEvent.UpdateDialog2Show(false))
                    model.dispatch(SettingsEvent.UpdateDialogShow(true))
                })
                {
                    // The dismiss button is labelled as leaving the app, but its only action here
                    // is dispatching ClearEvent. It does not change either dialog flag itself.
                    Text(DialogStrings.restartText)
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    model.dispatch(SettingsEvent.ClearEvent)
                }) { Text(DialogStrings.dismissText) } },
            title = { Text(DialogStrings.restartTitle) },
            text = { Text(DialogStrings.restartMessage)},
            containerColor = Color.White
        )
    }

}

/**
 * Fixed dialog labels kept as compile-time constants. The consent body text is built inline above
 * because it needs styled, clickable spans.
 */
private object DialogStrings {
    const val agreementTitle = "用户协议与隐私政策"
    const val acceptText = "同意"
    const val declineText = "不同意"
    const val restartTitle = "温馨提示"
    const val restartMessage = "你需要同意用户协议与隐私政策才能继续使用，否则将退出应用。"
    const val restartText = "再次查看"
    const val dismissText = "退出应用"
}
