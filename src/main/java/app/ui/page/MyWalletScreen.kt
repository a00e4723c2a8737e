/*
 * Builds a wallet page in Jetpack Compose with three parts: a header card showing the available
 * balance and today's and this week's income from the view model's UI state, a pull-to-refresh
 * list of paged income records, and a bottom area with a button and a short note. MyWalletScreen
 * collects the view model's paged incomes once into LazyPagingItems. It hands that same object to
 * the refresh indicator, the list and the refresh handler, so all three see one load state. On
 * first composition it may dispatch an initial Refresh and subscribe to location events that carry
 * user info. The view model's ready flag and the file-level weak set keep those two steps from
 * repeating. The card resolves the view model through its own hiltViewModel call, and CashFlow
 * draws each list row.
 */
package app.ui.page

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import androidx.paging.compose.itemContentType
import app.extension.clickableLimit
import com.evnomex.danbao.repo.model.response.IncomeItemData
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.MyWalletViewModel
import com.evnomex.danbao.viewmodel.UserEvent
import ui.widget.CButton
import ui.widget.CTopAppBarLayout
import app.extension.format2
import app.extension.parseDateTime
import app.state.UiEvent
import app.ui.widget.PullToRefreshWidget as RefreshLayout
import app.ui.widget.addLoadStateToList as loadStateFooter
import pulltorefresh.rememberRefreshState
import app.ui.theme.AppTheme
import app.ui.theme.ColorPrimary
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary
import app.ui.theme.TextTertiary
import androidx.lifecycle.LifecycleOwner
import java.util.Collections
import java.util.WeakHashMap

// Lifecycle owners this screen's listeners are registered with; a recreated activity brings new ones.
private val registeredOwners: MutableSet<LifecycleOwner> = Collections.newSetFromMap(WeakHashMap())

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun MyWalletScreen(
    nav: NavController,
    myWalletViewModel: MyWalletViewModel = hiltViewModel()
) {
    rememberCoroutineScope()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The paged flow is turned into LazyPagingItems here, once per composition of the screen. The
    // pull-refresh state, the list and refreshIncomeList all read this one object, so a reload
    // started from any of them shows up in all of them.
    val incomeDataList = myWalletViewModel.incomes.collectAsLazyPagingItems()
    LaunchedEffect(Unit) {
        myWalletViewModel.apply {
            // LaunchedEffect(Unit) runs again whenever this screen re-enters composition, but the
            // view model outlives that. The ready flag keeps the first refresh to once per view
            // model instance, and the event subscription is made once per lifecycle owner.
            if (!isReady()) {
                //执行一次
                markReady()
                dispatch(UserEvent.Refresh)
            }
            // The set is backed by a WeakHashMap, so add returns true only the first time a given
            // owner is seen, and a destroyed owner can drop out without being removed by hand. The
            // handler forwards each event's userInfo to the view model as RefreshUserInfo.
            if (registeredOwners.add(lifecycleOwner)) {
                // 订阅粘性事件，刷新用户信息
                FlowBus.observeStickyEvent<UiEvent.LocationEvent>(lifecycleOwner) { event ->
                    dispatch(UserEvent.RefreshUserInfo(event.userInfo))
                }

            }
        }
    }

    CBasePage(
        modifier = Modifier,
        backgroundColor = Color.White,
        topBar = {
            CTopAppBarLayout(
                title = "我的钱包",
                navController = nav,
                onBackClick = { nav.popBackStack() }
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                // The indicator is tied only to the paging refresh state, not to the view model's
                // own Refresh. It shows while the first page is loading, and again after
                // incomeDataList.refresh() starts a reload.
                val isRefreshing = incomeDataList.loadState.refresh is LoadState.Loading
                val state = rememberRefreshState(isRefreshing)
                // The weights split the column's height 84 to 16 between this scrollable area and
                // the bottom area. For example, a 1000dp column gives 840dp here and 160dp below.
                RefreshLayout(
                    state = state,
                    onRefresh = {
                        refreshIncomeList(myWalletViewModel, incomeDataList)

                    },
                    modifier = Modifier.weight(84f),
                ) {
                    // The card sits above the income list inside the refresh layout, so the pull
                    // gesture covers both of them.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        //头部卡片，钱包信息
                        MyWalletCardView()
                        //收支记录
                        MyWalletIncomeListView(incomeDataList)
                    }
                }

                // This area takes the remaining 16 weight and centres the button and the note
                // vertically within it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(16f)
                        .background(Color.White),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The enabled state comes from mUIState.cashOutButtonEnable, and a tap only
                    // dispatches Logout to the view model.
                    CButton(
                        onClick = {
                            myWalletViewModel.dispatch(UserEvent.Logout)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(54.dp)
                            .padding(horizontal = 32.dp),
                        enabled = myWalletViewModel.mUIState.cashOutButtonEnable,
                        colors = ButtonDefaults.buttonColors(containerColor = ColorPrimary)
                    ) {
                        Text(text = "退出登录")
                    }
                    // A Spacer with only vertical padding takes up 4dp of height in total, which
                    // separates the button from the note beneath it.
                    Spacer(Modifier.padding(vertical = 2.dp))
                    Text(
                        text = "系统仅保留近30日记录",
                        color = TextSecondary,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        })

}

/**
 * A pull refresh does two things: it dispatches Refresh to the view model and reloads the paged
 * income list from the start.
 */
private fun refreshIncomeList(
    myWalletViewModel: MyWalletViewModel,
    incomeDataList: LazyPagingItems<IncomeItemData>
) {
    // Dispatching Refresh reloads the view model's state. The refresh call on the next line
    // discards the loaded income pages and starts again from the first page, which switches
    // loadState.refresh to Loading and shows the indicator.
    myWalletViewModel.dispatch(UserEvent.Refresh)
    incomeDataList.refresh()
}


/**
 * The default hiltViewModel() resolves against the current ViewModelStoreOwner. Under the same
 * navigation entry, it returns the same MyWalletViewModel instance the screen uses.
 */
@Composable
private fun MyWalletCardView(myWalletViewModel: MyWalletViewModel = hiltViewModel()) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(161.dp)
            .padding(horizontal = 24.dp)
            .background(color = Color(0xFF0A0228), shape = RoundedCornerShape(20.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When walletData is null, the text shows 0.0. Otherwise the Double is printed with
        // toString, so 12.5 appears as "12.5" and 100 appears as "100.0".
        Text(
            text = (myWalletViewModel.mUIState.walletData?.availableMoney ?: 0.0).toString(),
            color = Color.White,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = "我的收益（金币）",
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.padding(top = 12.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 10.dp)
            ) {
                Text(
                    text = "今日收益",
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(Modifier.padding(horizontal = 4.dp))
                // Here string concatenation converts the Double, so a todayIncome of 3.0 appears
                // as "¥3.0". When walletData is null, the text is "¥0.0".
                Text(
                    text = "¥" + (myWalletViewModel.mUIState.walletData?.todayIncome ?: 0.0),
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // A white bar 1dp wide and 14dp high, drawn as a divider between the today and
            // this-week figures.
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(14.dp)
                    .background(Color.White)
            )

            Row(
                modifier = Modifier.padding(horizontal = 10.dp)
            ) {
                Text(
                    text = "本周收益",
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(Modifier.padding(horizontal = 4.dp))
                Text(
                    text = "¥" + (myWalletViewModel.mUIState.walletData?.weekIncome ?: 0.0),
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

}

@Composable
private fun MyWalletIncomeListView(incomeDataList: LazyPagingItems<IncomeItemData>) {
    val scope = rememberCoroutineScope()

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // With no items loaded, the list holds a single empty Box of zero height and no footer.
        // The footer is only added once at least one row exists.
        if (incomeDataList.itemCount == 0) {
            item {
                Box(modifier = Modifier.fillMaxWidth())
            }
        } else {
            items(
                count = incomeDataList.itemCount,
                key = incomeDataList.itemKey { it.id!! },
                contentType = incomeDataList.itemContentType { "MyPagingItems" }
            ) { index ->
                incomeDataList[index]?.let { CashFlow(it) }
            }

            // The footer gets the list's coroutine scope and the same LazyPagingItems, and is
            // appended after the rows.
            loadStateFooter(scope, incomeDataList)
        }
    }
}


/**
 * Draws one income record, with date, description and source UID on the left and the amount and
 * balance on the right. The onClick default does nothing, so rows are inert unless a caller passes
 * a handler.
 */
@Composable
fun CashFlow(
    incomeItemData: IncomeItemData,
    onClick: (discount: IncomeItemData) -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 24.dp, vertical = 8.dp)
            .clickableLimit {
                onClick(incomeItemData)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧：日期 + 描述 + 来源UID
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // When incomeDate is null, or the parse or format steps yield null, orEmpty turns the
            // result into an empty string, so the line shows nothing.
            Text(
                text = incomeItemData.incomeDate?.parseDateTime()?.format2().orEmpty(),
                color = TextSecondary,
                style = MaterialTheme.typography.bodySmall
            )
            // toString on a nullable value prints null as the literal text "null". So this line,
            // the UID, the raw date below and the amounts on the right show "null" when their
            // field is null.
            Text(
                text = incomeItemData.incomeDesc.toString(),
                color = TextPrimary,
                style = MaterialTheme.typography.bodyMedium
            )
            Row {
                Text(
                    text = "UID:",
                    color = TextTertiary,
                    style = MaterialTheme.typography.labelSmall
                )
                Text(
                    text = incomeItemData.fromUid.toString(),
                    color = TextTertiary,
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(Modifier.padding(horizontal = 4.dp))
                // This prints the same incomeDate again, as its raw string with no parsing or
                // formatting.
                Text(
                    text = incomeItemData.incomeDate.toString(),
                    color = TextTertiary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 右侧：+50 + 账户余额：￥1299
            val time = "+${incomeItemData.incomeMoney}金"
            Text(
                text = time,
                color = ColorPrimary,
                style = MaterialTheme.typography.bodyMedium
            )
            Row {
                Text(
                    text = "账户余额：",
                    color = TextPrimary,
                    style = MaterialTheme.typography.labelSmall
                )
                // The balance goes into the string template unformatted, so a balance of 1299
                // shows "￥1299".
                Text(
                    text = "￥${incomeItemData.balance}",
                    color = TextPrimary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * With every field null, the date line comes out empty, while the description, UID, raw date,
 * amount and balance show the text null as traced in CashFlow.
 */
@Composable
@Preview
fun CashFlowPreview() {
    AppTheme {
        // Renders one row from an IncomeItemData with every field null.
        CashFlow(incomeItemData = IncomeItemData(null, null, null, null, null, null, null, null, null, null, null, null))
    }
}

@Composable
@Preview
fun MyWalletScreenPreview() {
    AppTheme {
        // The preview passes a NavController made by rememberNavController, and leaves the view
        // model to the default hiltViewModel() parameter.
        MyWalletScreen(nav = rememberNavController())
    }
}
