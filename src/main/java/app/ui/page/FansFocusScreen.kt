/*
 * Shows a two-tab page of user lists, the followed list on tab 0 and the fans list on tab 1, each
 * backed by a paging flow from FansFocusViewModel. FansFocusScreen hosts a tab row and a
 * HorizontalPager that share one pager state. PagerPageContent picks the view model flow for each
 * page and hands it to FansFocusListView. That list copies the loaded paging snapshot into a state
 * list, renders one FansFocusItemView per non-null entry and supports pull-to-refresh. Follow and
 * unfollow taps go back to the view model as FocusEvent dispatches that carry the page number and
 * the item.
 */
package app.ui.page

import android.os.SystemClock
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.extension.logDebug
import ui.widget.CButton
import ui.widget.CTopAppBarLayout
import app.ui.theme.borderColor
import app.ui.theme.primaryColor
import app.ui.theme.textColor
import app.ui.widget.CBasicTabRow as CTabRow
import app.ui.widget.EmptyListView
import app.ui.widget.PullToRefreshWidget
import app.ui.widget.addLoadStateToList
import coil3.compose.AsyncImage
import com.evnomex.danbao.R
import com.evnomex.danbao.repo.model.response.FansFocusItemData
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.FansFocusViewModel
import com.evnomex.danbao.viewmodel.FocusEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import pulltorefresh.rememberRefreshState as rememberPullToRefreshState

/**
 * Preview entry that renders the screen with a fresh nav controller and the default view model
 * lookup.
 */
@Preview
@Composable
fun FansFocusPreview() {
    FansFocusScreen(rememberNavController())
}

/**
 * Screen entry point; initialPage chooses the tab shown first and must be 0 or 1, because the page
 * count is fixed at two.
 */
@Composable
fun FansFocusScreen(
    nav: NavController,
    initialPage: Int = 0,
    model: FansFocusViewModel = hiltViewModel()
) {
    // The tab row and the pager share this state, so tapping a tab and swiping stay in step; with
    // pageCount fixed at 2, any title past the second would have no page.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        initialPageOffsetFraction = 0f,
        pageCount = { 2 }
    )

    // Tab labels in page order: index 0 is the followed list and index 1 the fans list, matching
    // the branches in PagerPageContent.
    val titles = listOf("关注", "粉丝")

    CBasePage(
        topBar = {
            CTopAppBarLayout(
                "我的好友", Color.White, navController = nav,
                onBackClick = remember(nav) {
                    {
                        // Back pops the nav back stack; the lambda is remembered per controller,
                        // so the top bar gets the same instance across recompositions.
                        nav.popBackStack()
                    }
                },
            )
        },
        backgroundColor = Color.White,
        content = {
            Column(
                Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CTabRow(pagerState, titles)
                // The page index is the key, and beyondViewportPageCount of 2 covers both pages,
                // so the off-screen tab stays composed and keeps its list and scroll state while
                // the user swipes.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    key = { it },
                    beyondViewportPageCount = 2,
                    pageSpacing = 0.dp,
                    verticalAlignment = Alignment.Top
                ) { page ->
                    PagerPageContent(page, model)
                }
            }
        }
    )
}

/**
 * Maps a page index to its data source: 0 uses the modified focus flow, 1 the modified fans flow,
 * and any other index renders nothing.
 */
@Composable
private fun PagerScope.PagerPageContent(page: Int, model: FansFocusViewModel) {
    if (page == 0) {
        FansFocusListView(
            page,
            model.modifiedFocusPagingDataFlow
        )
    } else if (page == 1) {
        FansFocusListView(
            page,
            model.modifiedFansPagingDataFlow
        )
    }
}

/**
 * Renders one paged list of users. pagingItems drives load states, refresh and the empty check,
 * while orgItems holds the copied entries that are actually drawn, so the two must be kept in
 * step.
 */
@Composable
fun FansFocusListView(
    page: Int,
    flowPagingData: Flow<PagingData<FansFocusItemData>>,
    model: FansFocusViewModel = hiltViewModel()
) {
    val listState = rememberLazyListState()
    //分页数据
    val pagingItems: LazyPagingItems<FansFocusItemData> = flowPagingData.collectAsLazyPagingItems()
    //分页数据快照，保证改变能够响应到UI
    val orgItems = remember(pagingItems.itemSnapshotList) {
        "items changed".logDebug("focus")
        // The copy keeps the snapshot's null placeholders. It is rebuilt whenever pagingItems
        // exposes a new snapshot list, because that list is the remember key.
        pagingItems.itemSnapshotList.toMutableStateList()
    }
    val scope = rememberCoroutineScope()

    //监听pagingItems类别数据变化
    LaunchedEffect(orgItems) {
        // On every emission of the source flow, the state list is replaced with only the loaded,
        // non-null items of the current pagingItems snapshot. The effect restarts whenever
        // orgItems is recreated.
        flowPagingData.collect { pagingData: PagingData<FansFocusItemData> ->
            orgItems.clear()
            orgItems.addAll(pagingItems.itemSnapshotList.items)
        }
    }
    //监听pagingItems数据加载状态，刷新UI
    val isRefreshing = rememberPullToRefreshState(pagingItems.loadState.refresh is LoadState.Loading)

    // The spinner shows while the refresh load state is Loading. Pulling calls
    // pagingItems.refresh(), which reloads from the start and later yields a new snapshot for
    // orgItems.
    PullToRefreshWidget(
        state = isRefreshing,
        onRefresh = remember(pagingItems) { { pagingItems.refresh() } },
    ) {
        LazyColumn(
            modifier = Modifier
                .navigationBarsPadding()
                .background(Color.White)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            state = listState
        ) {
            //关注、粉丝是否有数据，展示空数据提示
            if (pagingItems.itemSnapshotList.isEmpty()) {
                // The emptiness test reads the pagingItems snapshot, not orgItems. The hint text
                // depends on the page: index 0 gets the no-follows hint and any other index the
                // no-fans hint. No load-state rows are added in this branch.
                item {
                    EmptyListView(
                        title = if (page == 0) "还没有关注哦" else "还没有粉丝哦",
                        modifier = Modifier.background(Color.White)
                    )
                }
            } else {
                // Walks the copied list by position. Null placeholders produce no row but still
                // advance i.
                for ((i, data) in orgItems.withIndex()) {
                    if (data != null) {
                        // Each row is keyed by its data's hashCode, so LazyColumn needs the shown
                        // entries to hash differently; two entries with equal hashes would give
                        // duplicate keys.
                        item(key = data.hashCode()) {
                            // Reading pagingItems at position i tells the paging library which
                            // index is on screen, and that triggers loading the next page as the
                            // user nears the end. The bound check keeps i below the count
                            // pagingItems currently holds, since orgItems may be longer after a
                            // change.
                            if (i < pagingItems.itemCount) pagingItems[i]
                            // index receives the page number, not the row position, so the events
                            // dispatched below carry 0 or 1 to tell the view model which list the
                            // tap came from.
                            FansFocusItemView(
                                index = page,
                                data,
                                onCancelFocusClick = remember(model) {
                                    { index, item ->
                                        model.dispatch(
                                            FocusEvent.CancelFocusClick(index, item)
                                        )
                                    }
                                },
                                onFocusClick = remember(model) {
                                    { index, item -> model.dispatch(FocusEvent.FocusClick(index, item)) }
                                },
                            )
                        }
                    }
                }
                //加载更多、加载失败状态
                addLoadStateToList(scope, pagingItems)
            }
        }
    }
}

/**
 * One user row with an avatar, a nickname and a follow-state button; index is passed unchanged to
 * both callbacks.
 */
@Composable
fun FansFocusItemView(
    index: Int,
    fansFocusItemData: FansFocusItemData,
    onCancelFocusClick: (index: Int, data: FansFocusItemData) -> Unit,
    onFocusClick: (index: Int, data: FansFocusItemData) -> Unit
) {
    // This scope is tied to the row and is passed to the click limiter below, so any work launched
    // through it ends when the row leaves composition.
    val scope = rememberCoroutineScope()

    Row(
        Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .composed {
                // Reading LocalIndication and remembering the interaction source inside composed
                // gives each row element its own source and the indication for its place in the
                // tree.
                val indication = LocalIndication.current
                val interactionSource = remember { MutableInteractionSource() }
                // Row clicks go through ClickableLimitModifier with a 300 ms limit, this row's
                // scope and its data; clickableLimit is applied to the composed receiver, so the
                // result chains onto the row's modifier.
                ClickableLimitModifier(
                    source = interactionSource,
                    indication = indication,
                    limitMillis = 300,
                    scope = scope,
                    data = fansFocusItemData
                ).run { this@composed.clickableLimit() }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        //头像
        AsyncImage(
            model = fansFocusItemData.avatar,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            placeholder = painterResource(R.mipmap.ltxq_touxiang_pic),
            error = painterResource(R.mipmap.ltxq_touxiang_pic),
            contentScale = ContentScale.Crop,
        )
        // Horizontal padding of 4dp on each side gives an 8dp gap between the avatar and the name.
        Spacer(Modifier.padding(horizontal = 4.dp))
        // A null nickname shows as empty text. Weight 1f lets the name take the remaining width,
        // which keeps the fixed 61dp button at the end, and a single line keeps every row the same
        // height.
        Text(
            fansFocusItemData.nickname ?: "",
            Modifier.weight(1f),
            style = MaterialTheme.typography.bodySmall,
            color = textColor,
            textAlign = TextAlign.Left,
            maxLines = 1,
        )

        // The nullable flags count only when exactly true, so null leads to the outlined follow
        // button. A mutual follow takes the filled style even when isFocus is false.
        if (fansFocusItemData.eachOther == true || fansFocusItemData.isFocus == true) {
            CButton(
                modifier = Modifier
                    .width(61.dp)
                    .height(25.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = primaryColor
                ),
                contentPadding = PaddingValues(0.dp),
                onClick = remember(onCancelFocusClick, index, fansFocusItemData) {
                    {
                        onCancelFocusClick(index, fansFocusItemData)
                    }
                },
            ) {
                // Both labels share one filled button and one callback, so tapping either the
                // mutual label or the unfollow label dispatches the cancel event.
                Text(
                    text = if (fansFocusItemData.eachOther == true) "互相关注" else "取消关注",
                    color = Color.White,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        } else {
            // Outlined white button for users who are not followed; a tap reports the follow event
            // with the same page index.
            CButton(
                modifier = Modifier
                    .width(61.dp)
                    .height(25.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                ),
                contentPadding = PaddingValues(0.dp),
                border = BorderStroke(1.dp, borderColor),
                onClick = remember(onFocusClick, index, fansFocusItemData) {
                    {
                        onFocusClick(index, fansFocusItemData)
                    }
                },
            ) {
                Text(
                    text = "关注",
                    color = textColor,
                    lineHeight = 12.sp,
                    fontSize = 10.sp,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

@Preview
@Composable
fun FansFocusItemPreview() {
}
