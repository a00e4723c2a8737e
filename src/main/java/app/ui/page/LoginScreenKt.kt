/*
 * Draws the login page: a full-size background image that slowly pans vertically behind a centred
 * column with a prompt, phone and password fields, two text buttons and a rate-limited next image.
 * Every input and button goes to the Hilt-provided LoginViewModel as an AccountEvent3 action; the
 * screen itself keeps only scroll and animation state. On first composition it asks the model to
 * mark itself ready unless it already is.
 */
package app.ui.page

import android.annotation.SuppressLint
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.evnomex.danbao.R
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.viewmodel.AccountEvent3
import com.evnomex.danbao.viewmodel.LoginViewModel
import ui.widget.CTextButton
import ui.widget.wrapWithContent
import app.ui.theme.AppColors
import app.ui.theme.AppTheme

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun LoginScreen(nav: NavController, model: LoginViewModel = hiltViewModel())  {

    val context = LocalContext.current
    // Its maxValue, the height by which the content overflows the viewport, is reused below as the
    // distance the background pans.
    val scrollState = rememberScrollState()
    val infiniteTransition = rememberInfiniteTransition()
    // Runs 0 to 1 over 15 s after a 0.5 s delay, then back, forever.
    val translateAnim by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(
                durationMillis = 15000,
                delayMillis = 500,
                easing = LinearEasing
            ),
            RepeatMode.Reverse
        ) ,
        label = ""
    )
    // Keyed on Unit, so this runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        if (!model.isReady()) {
            model.markReady()
        }
    }

    CBasePage(
        Modifier,
        true,
        true,
        true,
        backgroundColor = AppColors.pageBackground()
    ) {
        // Inside verticalScroll the height is unbounded, so the FillWidth image keeps its scaled
        // height and any excess over the viewport becomes scrollState.maxValue.
        Box (modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState), contentAlignment = Alignment.TopStart) {
            Image(
                painter = painterResource(id = R.mipmap.splash_backgroud),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .offset {
                        // Shifts the image up by up to the full overflow: with an image 2400 px
                        // tall in a 1800 px viewport, maxValue is 600 and translateAnim 0.5 gives
                        // y = -300. Reading translateAnim inside this lambda defers it to
                        // placement, so animation frames re-place the image without recomposing.
                        IntOffset(
                            x = 0,
                            y = -(translateAnim * scrollState.maxValue).toInt()
                        )
                    },
                contentScale = ContentScale.FillWidth,
            )
        }
        // Every child is weighted (15, 48, 24, 16 of 103), so the form block gets about 47% of the
        // height and the next button about 23%.
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Center, // 在垂直方向上居中对齐
            horizontalAlignment = Alignment.CenterHorizontally, // 在水平方向上居中对齐
        ) {
            Spacer(modifier = Modifier.weight(15f))
            Column(Modifier
                .fillMaxWidth().weight(48f), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = "已为你推荐优质同城异性\n登录后可见",
                    modifier = Modifier.padding(horizontal = 6.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
                // Vertical padding applies to top and bottom, so this empty spacer is 56 dp tall;
                // the one below is 24 dp.
                Spacer(modifier = Modifier.padding(vertical = 28.dp))

                // The field objects are rebuilt on each recomposition; they hold no state of their
                // own and read everything from the model.
                wrapWithContent { PhoneFieldContent(model).Content() }

                Spacer(modifier = Modifier.padding(vertical = 12.dp))
                wrapWithContent { PasswordFieldContent(model).Content() }
                Row (modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top) {
                    // The two buttons only dispatch Dismiss and Back to the model; what they lead
                    // to is decided there.
                    CTextButton(onClick = { model.onAction(AccountEvent3.Dismiss) }, content = LoginScreenLambdas.rowTextOneLambda)
                    CTextButton(onClick = { model.onAction(AccountEvent3.Back) }, content = LoginScreenLambdas.rowTextTwoLambda)
                }

            }

            // A fresh factory is built on each composition with a 300 ms limit; tapping the image
            // dispatches AccountEvent3.Confirm through ClickLimitAction's login constructor path.
            Box(modifier = Modifier.weight(24f), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(R.mipmap.zc_next),
                    contentDescription = null,
                    modifier = Modifier.composed { ClickLimitModifierFactory(300L, model).clickableLimit(this) },
                )
            }
            Spacer(modifier = Modifier.weight(16f))

        }
    }
}

@Composable
@Preview
fun  LoginScreenPreview  () {
    // The preview renders LoginScreenLambdas.previewLambda inside the app theme, not LoginScreen
    // itself, so it needs no NavController or view model.
    AppTheme(LoginScreenLambdas.previewLambda)
}

/**
 * 发送验证码按钮
 * @param text 发送验证码按钮文本
 * @param enabled 发送验证码按钮是否可点击
 * @param onClick 发送验证码按钮单击事件
 */
@Composable
private fun SmsCodeButtonView(text: () -> String , enabled:() -> Boolean, onClick: () -> Unit) {
    // text and enabled are lambdas read during composition; enabled is evaluated twice, once for
    // clickability and once to pick the enabled or disabled text colour. The button is nudged 15
    // dp to the left.
    CTextButton(
        onClick = onClick,
        modifier = Modifier.offset(x = (-15).dp, y = 0.dp),
        enabled = enabled(),
        content = {
            Text(
                text = text(),
                color = if (enabled()) AppColors.enabledText() else AppColors.disabledText(),
                style = MaterialTheme.typography.bodyMedium
            )
        })
}
