/*
 * Builds the member purchase screen in Compose. MemberScreen starts loading once per
 * MemberViewModel and subscribes to the sticky user-info event and WeChat pay results once per
 * lifecycle owner. It lays out a black user card with the white content sheet pulled up over it.
 * Every child composable here takes MemberViewModel from hiltViewModel, so under the same owner
 * they share one uiState and send every action back as a PaymentEvent through dispatch. Picking a
 * goods item also dispatches Submit, and the pay button's tap is handled through
 * ClickableLimitActivityModifier.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.extension.clickableLimit
import app.extension.format2
import app.extension.parseDateTime
import app.state.UiEvent
import app.ui.page.MemberPayTypeData
import app.ui.page.PauSuccessPriceView
import app.ui.theme.AppColors
import coil3.compose.AsyncImage
import com.evnomex.danbao.R
import com.evnomex.danbao.repo.model.response.VipGoodsItemData
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.MemberViewModel
import com.evnomex.danbao.viewmodel.PaymentEvent
import com.evnomex.danbao.viewmodel.WxPayEvent
import java.util.Collections
import java.util.WeakHashMap

/**
 * Holds the lifecycle owners already subscribed to the bus. It is backed by a WeakHashMap, so a
 * destroyed owner can be collected rather than kept here. add returns false for an owner already
 * present, which keeps a rerun of the effect from subscribing twice.
 */
private val subscribedOwners: MutableSet<LifecycleOwner> = Collections.newSetFromMap(WeakHashMap())

/**
 * 会员中心：顶部用户会员卡，下方会员商品、支付方式、金币抵扣与立即支付。
 */
@Composable
fun MemberScreen(nav: NavController, model: MemberViewModel = hiltViewModel()) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: the effect runs on first composition and again when the owner
    // changes or the screen re-enters composition, hence both guards.
    LaunchedEffect(lifecycleOwner) {
        // 每个 view model 只加载一次，每个生命周期只订阅一次
        if (!model.isReady()) {
            // Marked before dispatching, so a rerun of the effect while Load is still in progress
            // does not start a second load.
            model.markReady()
            model.dispatch(PaymentEvent.Load)
        }
        if (subscribedOwners.add(lifecycleOwner)) {
            // Sticky, so the user info that MainViewModel posts after its own load still reaches
            // this screen even if it opens later.
            FlowBus.observeStickyEvent<UiEvent.LocationEvent>(lifecycleOwner) {
                model.dispatch(PaymentEvent.RefreshUserInfo(it.userInfo))
            }
            // 微信支付结果回调
            FlowBus.on<WxPayEvent.HandleWxPayResult>(lifecycleOwner) {
                // WXPayEntryActivity posts this event from the WeChat callback, carrying the
                // response's errCode and errStr.
                model.dispatch(PaymentEvent.GetPayResult(it.errorCode, it.errorMsg))
            }
        }
    }
    CBasePage(backgroundColor = Color.White) {
        // The whole page scrolls vertically as one column, while the goods row scrolls
        // horizontally inside it.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            MemberCenterTitle(nav).Content()
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (refTopCard, refContent, refRenwu) = createRefs()
                MemberUserInfoView(Modifier.constrainAs(refTopCard, EmptyConstraintBlock))
                MemberPageContentView(
                    Modifier.constrainAs(refContent) {
                        // The negative margin pulls the sheet 28dp up over the card's bottom, so
                        // its 28dp rounded top corners sit on the black background.
                        top.linkTo(refTopCard.bottom, margin = (-28).dp)
                    }
                )
                Image(
                    painter = painterResource(R.mipmap.renwu),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(refRenwu) {
                        end.linkTo(refTopCard.end, margin = 24.dp)
                        // Anchored 48dp above the sheet's top and 24dp in from the card's end, so
                        // the image straddles card and sheet. Being declared last, it draws over
                        // both.
                        top.linkTo(refContent.top, margin = (-48).dp)
                    }
                )
            }
        }
    }
}

@Composable
fun MemberUserInfoView(modifier: Modifier = Modifier, model: MemberViewModel = hiltViewModel()) {
    // userInfo is null until loaded. The avatar then shows the default image and the nickname
    // shows empty.
    val userInfo = model.uiState.userInfo
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(160.dp)
            .background(Color.Black)
            .padding(horizontal = 24.dp, vertical = 24.dp),
        verticalAlignment = Alignment.Top
    ) {
        AsyncImage(
            model = userInfo?.avatar,
            contentDescription = null,
            placeholder = painterResource(R.mipmap.member_touxiang),
            error = painterResource(R.mipmap.member_touxiang),
            modifier = Modifier.size(48.dp).clip(CircleShape)
        )
        // The Spacer has no size of its own, so 6dp of padding on each side makes a 12dp gap.
        Spacer(Modifier.padding(horizontal = 6.dp))
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(userInfo?.nickname ?: "", color = Color.White, style = MaterialTheme.typography.titleMedium)
            // 只有 isVip == 1 才算已开通
            if (userInfo?.isVip == 1) {
                Image(painterResource(R.mipmap.member_yikaitong), contentDescription = null)
                // If expiresVip is null or parseDateTime gives null, time is empty and only 到期 is
                // shown.
                val time = userInfo.expiresVip?.parseDateTime()?.format2("yyyy-MM-dd") ?: ""
                Text("${time}到期", color = Color(0xFFF8E3B2), style = MaterialTheme.typography.labelSmall)
            } else {
                Image(painterResource(R.mipmap.member_weikaitong), contentDescription = null)
            }
        }
    }
}

@Composable
fun MemberPageContentView(modifier: Modifier = Modifier, model: MemberViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val state = model.uiState
    // payType values are 1 for WeChat and 0 for Alipay; a row is checked when state.payTypeSelect
    // equals its value. The list is rebuilt on each recomposition.
    val payTypes = listOf(
        MemberPayTypeData(1, R.mipmap.hy_weixin, "微信支付"),
        MemberPayTypeData(0, R.mipmap.hy_zhifubao, "支付宝"),
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text("开通会员", color = AppColors.titleColor(), style = MaterialTheme.typography.titleMedium)
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            for (item in state.vipGoodsList) {
                MemberMenuItemView(
                    item,
                    state.vipGoodItemCurrentSelect?.id == item.id,
                    Modifier.clickableLimit {
                        // Dispatched in this order so the selection change is sent before the
                        // Submit that queries coins for it.
                        model.dispatch(PaymentEvent.UpdateVipGoodItemCurrentSelect(item))
                        // 选中后查询金币可抵扣金额
                        model.dispatch(PaymentEvent.Submit)
                    }
                )
            }
        }
        Text("支付方式", color = AppColors.titleColor(), style = MaterialTheme.typography.titleMedium)
        for (item in payTypes) {
            MemberCheckRow(item.icon, item.title, if (state.payTypeSelect == item.payType) R.mipmap.hy_yixuan else R.mipmap.hy_weixuan) {
                model.dispatch(PaymentEvent.UpdatePayTypeSelect(item.payType))
            }
        }
        // 金币抵扣：不可用时显示无法选择
        val coin = state.coinExchangeResult
        MemberCheckRow(
            R.mipmap.hy_jinbidikou,
            "金币抵扣" + if (coin != null) "（${coin.costCoin ?: 0}金币抵${coin.exchangeMoney ?: 0}元）" else "",
            if (!state.coinButtonEnable) R.mipmap.hy_wufaxuan else if (state.coinChecked) R.mipmap.hy_yixuan else R.mipmap.hy_weixuan
        ) {
            // Taps do nothing while disabled; otherwise each tap inverts the current check state.
            if (state.coinButtonEnable) model.dispatch(PaymentEvent.UpdateCoinButtonCheck(!state.coinChecked))
        }
        // Remembered so the same interaction source survives recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        // The pay tap is built in ClickableLimitActivityModifier's scope, with the view model and
        // context handed to it, so what the tap does is defined there and not in a lambda here.
        val payModifier = with(ClickableLimitActivityModifier(interactionSource, null, 500L, model, context)) {
            Modifier.align(Alignment.CenterHorizontally).clickableLimit()
        }
        Image(painterResource(R.mipmap.hy_lijizhifu), contentDescription = "立即支付", modifier = payModifier)
    }
}

@Composable
private fun MemberCheckRow(icon: Int, title: String, checkIcon: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickableLimit { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.padding(horizontal = 4.dp))
        Text(title, modifier = Modifier.weight(1f), color = AppColors.textColor(), style = MaterialTheme.typography.bodyMedium)
        Image(painterResource(checkIcon), contentDescription = null, modifier = Modifier.size(20.dp))
    }
}

@Composable
fun MemberMenuItemView(data: VipGoodsItemData, selected: Boolean, modifier: Modifier = Modifier) {
    ConstraintLayout(modifier) {
        val (contentRef, discountRef) = createRefs()
        // 每天均价 = 价格 / 商品数量（缺省为 1），保留一位小数
        val dailyPrice = data.price.toDouble() / (data.goodsNum ?: 1)
        MemberMenuItemContentView(
            data.name ?: "", data.price, data.originalPrice ?: "", String.format("每天仅需%.1f元", dailyPrice), selected,
            Modifier.wrapContentSize().constrainAs(contentRef, remember(contentRef) { ReferenceTopCenterConstraint(contentRef) }),
        )
        // hasDiscount is nullable; only true shows the badge, and null counts as no discount.
        if (data.hasDiscount == true) {
            DiscountView(
                "限时" + data.discount + "折",
                Modifier.constrainAs(discountRef, remember(contentRef) { ReferenceTopStartConstraint(contentRef) }),
            )
        }
    }
}

@Composable
fun MemberMenuItemContentView(
    name: String, price: String, originalPrice: String, dailyPriceText: String, selected: Boolean, modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .width(104.dp)
            .border(BorderStroke(1.dp, if (selected) AppColors.checkedBorder() else AppColors.borderColor()), MaterialTheme.shapes.large)
            .background(if (selected) AppColors.checkedBackground() else Color.White, MaterialTheme.shapes.large)
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(name, color = AppColors.textColor(), style = MaterialTheme.typography.bodyMedium)
        PauSuccessPriceView(price = price)
        // originalPrice arrives as an empty string when missing, which leaves only a
        // struck-through ¥.
        Text("¥$originalPrice", color = AppColors.bodyText(), style = MaterialTheme.typography.labelSmall, textDecoration = TextDecoration.LineThrough)
        Text(dailyPriceText, color = if (selected) AppColors.checkedText() else AppColors.bodyText(), style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
fun DiscountView(text: String, modifier: Modifier = Modifier) {
    Text(
        text,
        modifier = modifier
            .background(AppColors.likeColor(), RoundedCornerShape(topStart = 8.dp, bottomEnd = 8.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color.White,
        style = MaterialTheme.typography.labelSmall
    )
}
