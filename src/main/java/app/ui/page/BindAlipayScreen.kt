/*
 * Shows a Compose page for binding an Alipay account, with a name field, an account field, a
 * verify button and a notice at the bottom. Both fields read their text from
 * viewModel.getUiState() each time the screen recomposes. Account edits and verify clicks go to
 * the view model as AccountEvent values through onAction, so what the account field shows depends
 * on the view model storing those updates. A LaunchedEffect calls markReady when the screen first
 * appears, before the user can interact.
 */
package app.ui.page

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.evnomex.danbao.R
import app.extension.clickableLimit
import app.ui.theme.AppColors
import com.evnomex.danbao.ui.widget.CBasePage
import ui.widget.CBasicTextField
import ui.widget.CTopAppBarLayout
import com.evnomex.danbao.viewmodel.AccountEvent
import com.evnomex.danbao.viewmodel.BindAlipayViewModel

/**
 * Builds the page from the given NavController and a view model that Hilt supplies by default;
 * back navigation pops the back stack rather than navigating to a fixed route.
 */
@Composable
fun BindAlipayScreen(
    nav: NavController,
    viewModel: BindAlipayViewModel = hiltViewModel<BindAlipayViewModel>()
) {
    rememberCoroutineScope()
    val context = LocalContext.current

    // Keyed on context, so markReady runs once when this enters composition and again only if the
    // context changes; leaving composition cancels the effect.
    LaunchedEffect(key1 = context) {
        viewModel.markReady()
    }
    CBasePage(
        backgroundColor = Color.White,
        statusBarColor = Color.White,
        topBar = {
            CTopAppBarLayout(
                title = "绑定支付宝",
                backgroundColor = Color.White,
                navController = nav,
                onBackClick = { nav.popBackStack() }
            )
        },
        content = {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.White)
                    .padding(horizontal = 32.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.mipmap.bdzfb_name),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp)
                    )
                    // Padding applies to both sides of an empty Spacer, so 2.dp horizontal gives a
                    // 4.dp gap between icon and label.
                    Spacer(modifier = Modifier.padding(horizontal = 2.dp))
                    Text(
                        text = "实名认证姓名",
                        color = AppColors.labelColor(),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The change handler is empty, so typed text never reaches the view model, and the
                // field keeps showing the realName from the UI state on each recomposition.
                CBasicTextField(
                    value = viewModel.getUiState().realName.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .padding(horizontal = 16.dp),
                    onValueChange = { },
                    readOnly = false
                )
                // A 1.dp grey line under the field serves as its underline, matching the one under
                // the account row.
                Divider(thickness = 1.dp, color = Color(0xFFC7C8C9))

                // Vertical padding of 16.dp on an empty Spacer adds 32.dp between the name block
                // and the account block.
                Spacer(modifier = Modifier.padding(vertical = 16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.mipmap.bdzfb_zfb),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp)
                    )
                    Spacer(modifier = Modifier.padding(horizontal = 2.dp))
                    Text(
                        text = "支付宝账号",
                        color = AppColors.labelColor(),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the field take the row width left after the 32.dp spacer and
                    // the 60.dp verify image. Each edit sends UpdateAccount, and the shown value
                    // comes back from getUiState, so input only sticks if the view model records
                    // it. maxLength 20 is handed to the field.
                    CBasicTextField(
                        value = viewModel.getUiState().account.toString(),
                        modifier = Modifier
                            .weight(1f)
                            .height(50.dp)
                            .padding(horizontal = 16.dp),
                        placeholder = "请输入邮箱或手机格式",
                        maxLength = 20,
                        onValueChange = { viewModel.onAction(AccountEvent.UpdateAccount(it)) }
                    )
                    Spacer(modifier = Modifier.padding(horizontal = 16.dp))
                    Image(
                        painter = painterResource(R.mipmap.tx_zfb_zhyz),
                        contentDescription = null,
                         modifier = Modifier
                            .height(30.dp)
                            .width(60.dp)
                            .clickableLimit(interval = 300) {
                                // The cast requires the composition's context to be an Activity;
                                // with any other context the click throws ClassCastException. The
                                // activity is passed inside AuthButtonClick for the view model to
                                // use.
                                viewModel.onAction(AccountEvent.AuthButtonClick(context as Activity))
                            }
                    )
                }
                Divider(thickness = 1.dp, color = Color(0xFFC7C8C9))
                // Inside the Column, this weighted Spacer takes all leftover height, which pushes
                // the notice box to the bottom of the page.
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 24.dp)
                    ,
                    contentAlignment = Alignment.TopStart
                ) {
                    // The notice lists three rules: the account must be a phone number or an
                    // email, it must match the real-name identity of the withdrawal account, and
                    // it cannot be changed after binding without contacting support.
                    Text(
                        text = "①请填写正确的手机号或邮箱号\n" +
                                "②填写的支付宝账号必须与申请提现账号实名认证的姓名一致，否则无法转账;\n" +
                                "③绑定成功后暂不支持修改，如因绑定的支付宝无法使用等特殊情况需修改，可联系平台客服处理。",
                        color = Color(0xFF424444),
                        fontSize = 11.sp
                    )
                }
            }
        }
    )
}

/**
 * Builds the preview with a fresh NavController and leaves the view model to the default
 * hiltViewModel parameter.
 */
@Preview
@Composable
fun BindAlipayScreenPreview() {
    BindAlipayScreen(rememberNavController())
}
