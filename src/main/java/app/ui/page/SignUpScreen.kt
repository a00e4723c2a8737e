/*
 * Builds the sign-up page in Jetpack Compose: a scrollable, animated background image with a
 * weighted column over it holding a headline, phone, code and password fields, a link back, a next
 * button and an agreement row. The input fields and the send-code button are each built from the
 * SignUpViewModel, and the next button sends it UpdateAction.Cancel. The agreement links bypass
 * the model and post route events through FlowBus. ProtocolText marks each link with a tagged
 * range, and onProtocolTextClick finds the range that holds the tapped character offset.
 */
package app.ui.page

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.evnomex.danbao.R
import app.extension.clickableLimit
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.SignUpViewModel
import com.evnomex.danbao.viewmodel.UpdateAction
import ui.widget.CTextButton
import ui.widget.wrapWithContent
import app.state.UiEvent
import kotlinx.coroutines.CoroutineScope
import app.ui.theme.AppTheme
import app.ui.theme.hintColor
import app.ui.theme.linkColor
import app.ui.theme.pageBackgroundColor

/**
 * Composes the whole sign-up page inside CBasePage, with the model supplied by Hilt unless the
 * caller passes one.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun SignUpScreen(
    nav: NavController,
    bundle: Bundle?,
    model: SignUpViewModel = hiltViewModel()
) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // One scroll state serves two purposes: it drives the background Box's verticalScroll, and its
    // maxValue sets how far the animated offset moves the image.
    val state = rememberScrollState()
    // Moves from 0 to 1 over 15000 ms after a 500 ms delay, then back again, repeating forever, so
    // the background drifts with a constant speed in both directions.
    val imageOffset = rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 15000, delayMillis = 500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )
    // Draws behind a transparent status bar but keeps the status bar inset as padding, on the page
    // background color.
    return CBasePage(
        modifier = Modifier,
        statusBarTransparent = true,
        handlesStatusBar = true,
        statusBarPadding = true,
        backgroundColor = pageBackgroundColor(),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(state),
                contentAlignment = Alignment.TopStart
            ) {
                // Background slides up and down across the scrollable range
                Image(
                    painter = painterResource(id = R.mipmap.splash_backgroud),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .offset { IntOffset(0, -(imageOffset.value * state.maxValue).toInt()) },
                    contentScale = ContentScale.FillWidth,
                )
            }
                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    // The four weighted children (8, 55, 22 and 16) share the column's height in
                    // proportion to their weights, out of 101 in total. For example, a 1010 px
                    // column gives 80, 550, 220 and 160 px.
                    Spacer(modifier = Modifier.weight(8f))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(55f),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = "已为你推荐优质同城异性\n注册后可见",
                            modifier = Modifier.padding(horizontal = 6.dp),
                            color = Color.White,
                            style = MaterialTheme.typography.titleLarge,
                            textAlign = TextAlign.Center,
                        )
                        // A Spacer has no size of its own, so vertical padding of 24 dp on each
                        // side leaves a 48 dp gap.
                        Spacer(modifier = Modifier.padding(vertical = 24.dp))
                        wrapWithContent { PhoneInputField(model).Content() }
                        Spacer(modifier = Modifier.padding(vertical = 12.dp))
                        // CenterEnd places the send-code button on top of the right end of the
                        // code field, so the button appears inside the field.
                        Box(
                            contentAlignment = Alignment.CenterEnd,
                        ) {
                            wrapWithContent { CodeInputField(model).Content() }
                            wrapWithContent { SendCodeButton(model).Content() }
                        }
                        Spacer(modifier = Modifier.padding(vertical = 12.dp))
                        wrapWithContent { PasswordInputField(model).Content() }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Pops this page off the back stack, which returns to whichever
                            // destination opened it.
                            CTextButton(
                                onClick = { nav.popBackStack() },
                                content = SignUpComposables.signUpLoginLambda
                            )
                        }
                    }
                    Box(
                        modifier = Modifier.weight(22f),
                        contentAlignment = Alignment.Center
                    ) {
                        // The tap goes through clickableLimit with 300 and reports
                        // UpdateAction.Cancel to the model.
                        Image(
                            painter = painterResource(id = R.mipmap.zc_next),
                            contentDescription = null,
                            modifier = Modifier.clickableLimit(300) {
                                model.onAction(UpdateAction.Cancel)
                            }
                        )
                    }
                    Row(
                        modifier = Modifier.weight(16f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // SignUpContentLambda(model) returns a composable lambda, and the trailing
                        // parentheses invoke it inside this row, in front of the agreement text.
                        wrapWithContent { SignUpContentLambda(model)() }
                        ProtocolText()
                    }
                }
        }
    )
}

/**
 * Stateless check mark on a 26 by 32 dp tap area. The caller owns the selected flag and must
 * change it in onClick, because the component only swaps between two images.
 */
@Composable
fun ProtocolRadioButton(
    selected: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .height(32.dp)
            .width(26.dp)
            .clickableLimit(300, onClick),
        contentAlignment = Alignment.Center
    ) {
        if (selected)
            Image(
                painter = painterResource(id = R.mipmap.zhuce_xuanzhong),
                contentDescription = null,
            )
        else Image(
            painter = painterResource(id = R.mipmap.zhuce_weixuan),
            contentDescription = null,
        )
    }
}

/**
 * Builds a one-line agreement sentence with two links in a smaller body font. The tag on each link
 * is what makes a tap on it resolvable.
 */
@Composable
fun ProtocolText() {
    val scope = rememberCoroutineScope()
    val text = buildAnnotatedString {
        withStyle(style = SpanStyle(fontSize = MaterialTheme.typography.bodySmall.fontSize)) {
            withStyle(style = SpanStyle(color = Color.White)) {
                append("我已同意")
            }
            // The annotation covers everything appended until the matching pop(), so only the
            // first link's characters carry the ProtocolText tag.
            pushStringAnnotation(tag = "ProtocolText", annotation = "Clickable Text")
            withStyle(
                style = SpanStyle(
                    color = linkColor(),
                    fontWeight = FontWeight.Bold
                )
            ) {
                append("《用户服务协议》")
            }
            // Without this pop the tag would stay open over the connecting word and the second
            // link, and tapping the second link would open both pages.
            pop()
            withStyle(style = SpanStyle(color = Color.White)) {
                append("和")
            }
            pushStringAnnotation(tag = "PrivacyText", annotation = "Clickable Text")
            withStyle(
                style = SpanStyle(
                    color = linkColor(),
                    fontWeight = FontWeight.Bold
                )
            ) {
                append("《用户隐私政策》")
            }
            pop()
        }
    }

    // The click callback receives the character offset of the tap, not a screen position.
    ClickableText(
        text = text,
        onClick = {
            onProtocolTextClick(text, scope, it)
        },
    )
}


// Opens the tapped agreement in the web view page
fun onProtocolTextClick(
    text: AnnotatedString,
    scope: CoroutineScope,
    offset: Int
) {
    // Passing the same value for start and end selects only annotations whose range contains the
    // tapped offset. A tap on plain text matches neither tag, so nothing is posted.
    text.getStringAnnotations("ProtocolText", offset, offset).firstOrNull()
        ?.let {
            // Asks for the web_view route with a bundle holding the page address, a visible top
            // bar and a title. The event is posted in the composable's remembered coroutine scope.
            FlowBus.post(
                scope, UiEvent.OpenRouteEvent(
                    "web_view", bundleOf(
                        "url" to "https://cdn.example/protocol/user_protocol.html",
                        "showTopBar" to true,
                        "title" to "用户服务协议",
                    )
                )
            )
        }
    // This check runs separately from the first one. The two tagged ranges never overlap, so at
    // most one event is posted per tap.
    text.getStringAnnotations("PrivacyText", offset, offset).firstOrNull()
        ?.let {
            FlowBus.post(
                scope, UiEvent.OpenRouteEvent(
                    "web_view", bundleOf(
                        "url" to "https://cdn.example/protocol/privacy_policy_new.html",
                        "showTopBar" to true,
                        "title" to "用户隐私协议",
                    )
                )
            )
        }
}

/**
 * Renders the preview content inside AppTheme so that theme colors and typography resolve as they
 * do in the app.
 */
@Preview
@Composable
fun SignUpScreenPreview() = AppTheme(content = SignUpComposables.signUpPreviewLambda)


/**
 * The text and enabled flag are passed as lambdas and are read during composition. A disabled
 * button shows the hint color instead of the link color, and the -15 dp offset pulls it left, away
 * from the right edge.
 */
@Composable
private fun SmsCodeButtonView(text: () -> String, enabled: () -> Boolean, onClick: () -> Unit) = CTextButton(
    onClick, Modifier.offset((-15).dp, 0.dp), enabled = enabled(), content = {
        Text(
            text(),
            color = if (enabled()) linkColor() else hintColor(),
            style = MaterialTheme.typography.bodyMedium
        )
    }
)
