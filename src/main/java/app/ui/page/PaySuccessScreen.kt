/*
 * Renders the payment result page. PaySuccessScreen turns the MemberPayResult and the payment
 * method into a label-to-value map and passes it, with the amount, to PayDetailLayout.
 * PayDetailLayout draws a card with the price at the top and one PaySuccessInfoItem row per map
 * entry; entries with a null value get no row. Tapping the bottom image posts a navigation event
 * through FlowBus instead of calling the NavController, with NavOptionsConfig deciding what is
 * popped. The top bar is declared last in the same Box, so it is drawn over the header.
 */
package app.ui.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.state.UiEvent
import app.extension.format2
import app.ui.theme.AppColors
import ui.widget.CTopAppBarLayout
import com.evnomex.danbao.R
import app.extension.clickableLimit
import com.evnomex.danbao.repo.model.response.MemberPayResult
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import java.time.LocalDateTime

/**
 * Puts the symbol (12sp) and the price (32sp, medium weight) in a single Text, so the two styles
 * sit on one line.
 */
@Composable
fun PauSuccessPriceView(symbol: String? = "¥", price: String) {
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = Color.Black, fontSize = 12.sp)) {
            append(symbol)
        }
        withStyle(style = SpanStyle(color = Color.Black, fontSize = 32.sp, fontWeight = FontWeight.Medium)) {
            append(price)
        }
    }

    Text(annotatedString)
}

/**
 * Draws a fixed 315x307dp card over a background image stretched with FillBounds. The weights
 * split its height 32:68, so about 98dp goes to the price and about 209dp to the rows.
 */
@Composable
fun PayDetailLayout(
    modifier: Modifier = Modifier, amount: Double, map: Map<String, String?>
) {


    Box(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(), contentAlignment = Alignment.TopCenter
    ) {
        Box(
            modifier = Modifier
                .height(307.dp)
                .width(315.dp), contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.mipmap.hy_biao),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            Column(
                modifier = Modifier
                    .fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(32f), contentAlignment = Alignment.Center
                ) {
                    // Uses Double.toString with no fixed decimals, so 0.0 shows as "0.0" and 12.5
                    // as "12.5".
                    PauSuccessPriceView(price = amount.toString())
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(68f)
                        .padding(horizontal = 36.dp),
                    verticalArrangement = Arrangement.spacedBy(
                        space = 12.dp, alignment = Alignment.CenterVertically
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // mapOf keeps insertion order, so the rows appear in the order the map was
                    // built in PaySuccessScreen.
                    for ((key, value) in map) {
                        PaySuccessInfoItem(key, value)
                    }
                }
            }
        }
    }

}

@Composable
fun PaySuccessInfoItem(title: String, value: String?) {
    // A null value skips the whole row. An empty string still shows the title with a blank value.
    if (value != null) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            Text(
                text = title,
                color = AppColors.textColor(),
                style = MaterialTheme.typography.bodySmall
            )

            Text(
                text = value,
                color = AppColors.textColor(),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
fun PaySuccessScreen(
    nav: NavController, payResult: MemberPayResult,payMethod:String?
) {
    // The scope is tied to this composition and is cancelled when the screen leaves it. It is only
    // handed to FlowBus.postAnnotated.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current

    // Rebuilt on every recomposition. The pay time comes from the device clock at render time, not
    // from payResult. Remark and trade number fall back to "", so those rows always show. The
    // coin, method and status rows disappear when their value is null. The coin amount goes
    // through toInt(), which drops any fraction.
    val map = payResult.let {
        val map = mapOf(
            "订单类型" to (it.payDetail?.remark ?: ""),
            "订单编号" to (it.payDetail?.tradeNo ?: ""),
            "金币抵扣" to (it.coinExchangePay?.coin?.toInt()?.toString()?.plus("金币")),
            "支付时间" to LocalDateTime.now().format2(),
            "支付方式" to payMethod,
            "订单状态" to it.payDetail?.status
        )
        map
    }

    CBasePage(
        modifier = Modifier, statusBarPadding = true, backgroundColor = Color.White
    ) {

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFFAA4BA))
                        .height(264.dp)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(), contentAlignment = Alignment.Center) {
                            Image(
                                painter = painterResource(R.mipmap.hy_zhifuchenggong),
                                contentDescription = null
                            )
                        }
                }

                // The offset only shifts drawing, not layout. The card overlaps the header's
                // bottom by 50dp and leaves a 50dp gap above the next image. A null money value
                // shows as "0.0".
                PayDetailLayout(modifier = Modifier.offset(y = -50.dp), payResult.payDetail?.money ?: 0.0,map)
                Image(painter = painterResource(R.mipmap.lijiqujiaoyou),
                    contentDescription = null, modifier = Modifier.clickableLimit(300L) {
                        // The route string is sent literally, braces included. The builder
                        // lambda's receiver is handed to NavOptionsConfig through its invoke
                        // operator.
                        FlowBus.postAnnotated(scope, UiEvent.NavTo("main/{startDestination}") {
                            NavOptionsConfig(this)
                        })
                    })
            }



            // Declared after the Column, so it is drawn on top of it. The transparent background
            // lets the header colour show through. systemBarsPadding keeps it clear of the system
            // bars.
            CTopAppBarLayout(
                title = "订单详情",
                backgroundColor = Color.Transparent,
                modifier = Modifier.systemBarsPadding(),
                navController = nav
            )
        }
    }
}

@Preview
@Composable
fun PaySuccessScreenPreview() {
    // With an all-null result, the preview shows amount 0.0, blank order type and number rows, a
    // shown empty method row, and no coin or status rows.
    PaySuccessScreen(rememberNavController(), MemberPayResult(null, null, null),"")
}
