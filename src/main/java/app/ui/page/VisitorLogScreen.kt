/*
 * Shows a visitor-record page with two tabs, each a pull-to-refresh paged list of visitors.
 * VisitorLogScreen builds the top bar, a tab row and a horizontal pager, and gives the same pager
 * state to both the tab row and the pager. Each pager page calls VisitorLogListView with its page
 * index. That view picks one of the view model's two paging flows, collects it and renders each
 * loaded entry with VisitorLogItemView. Tapping a row posts a route event on FlowBus that carries
 * the visitor's user id.
 */
package app.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.state.UiEvent
import app.extension.format2 as formatDateTime
import app.extension.parseDateTime
import app.ui.theme.AppColors
import ui.widget.CTopAppBarLayout
import app.ui.widget.PullToRefreshWidget
import app.ui.widget.addLoadStateToList
import app.ui.widget.CBasicTabRow as renderBasicTabRow
import coil3.compose.AsyncImage
import com.evnomex.danbao.R
import app.extension.clickableLimit
import com.evnomex.danbao.repo.model.response.VisitorLogItemData
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.VisitorLogViewModel
import pulltorefresh.rememberRefreshState

@Preview
@Composable
fun VisitorLogItemPreview() {
    // All-null data shows the fallbacks: an empty nickname, and a visit line that holds only its
    // label.
    VisitorLogItemView(VisitorLogItemData(null, null, null, null, null, null))
}


@Composable
fun VisitorLogItemView(visitorLogItemData: VisitorLogItemData) {
    // Remembered across recompositions, so the click handler posts through a scope that lives as
    // long as this row stays in the composition.
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .clickableLimit {
                // The route is passed as a template with a literal placeholder, and the id travels
                // separately in the bundle as a string. Because of the string template, a null
                // userid is sent as the text "null".
                FlowBus.postAnnotated(coroutineScope, UiEvent.OpenRouteEvent("personal_detail/{userId}", bundleOf("userId" to "${visitorLogItemData.userid}")))
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar URL loads asynchronously. The same bundled image appears while loading and on
        // failure, and Crop fills the 40dp circle without distortion.
        AsyncImage(
            model = visitorLogItemData.avatar,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            placeholder = painterResource(R.mipmap.ltxq_touxiang_pic),
            error = painterResource(R.mipmap.ltxq_touxiang_pic),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.padding(horizontal = 4.dp))
        Column {
            Text(
                text = visitorLogItemData.nickname ?: "",
                color = AppColors.textPrimary(),
                textAlign = TextAlign.Left,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.padding(vertical = 2.dp))
            // A null visitTime, or a null result from parsing or formatting, leaves only the
            // label. For example, null gives "最近访问:".
            Text(
                text = "最近访问:" + visitorLogItemData.visitTime?.parseDateTime()?.formatDateTime().orEmpty(),
                color = AppColors.textSecondary(),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun VisitorLogListView(tabIndex: Int = 0, model: VisitorLogViewModel = hiltViewModel()){
    val coroutineScope = rememberCoroutineScope()
    // Index 1 selects whomLogs, and every other value, including 0, selects meLogs.
    val pagingItems = (if (tabIndex == 1) model.whomLogs else model.meLogs).collectAsLazyPagingItems()
    // The refresh indicator follows only the refresh load state, not appends, so paging further
    // down does not show the pull indicator.
    val pullRefreshState = rememberRefreshState(pagingItems.loadState.refresh is LoadState.Loading)
    PullToRefreshWidget(pullRefreshState, { pagingItems.refresh() }) {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxSize(),
        ) {
            // While the count is zero, including before the first page arrives, one empty-state
            // item replaces the list and no load-state footer is added.
            if (pagingItems.itemCount == 0) {
                item(content = VisitorLogSingletons.emptyItemContent)
            } else {
                items(
                    pagingItems.itemCount,
                    { index -> pagingItems.peek(index)?.userid ?: "visitor_log_$index" },
                    pagingItems.itemContentType { "MyPagingItems" }) { index ->
                    val item = pagingItems[index]
                    // Null entries are placeholders for data that is not loaded yet, and they
                    // render nothing.
                    item?.let {
                        VisitorLogItemView(item)
                    }
                }
                // Adds load-state rows after the items, so this only happens when the list is
                // non-empty.
                addLoadStateToList(coroutineScope, pagingItems)
            }
        }
    }
}

@Preview
@Composable
fun VisitorLogPagePreview() {
    VisitorLogScreen(rememberNavController())
}

@Composable
fun VisitorLogScreen(nav: NavController, tabIndex: Int = 0,
                     model: VisitorLogViewModel = hiltViewModel(),
                    ) {
    // The pager has exactly two pages. tabIndex only sets the page shown first, and later swipes
    // or tab taps change the page through pagerState.
    val pagerState = rememberPagerState(initialPage = tabIndex) { 2 }
    val tabs = listOf("谁看过我", "我看过谁")
    // Page 0 shows the meLogs list and page 1 the whomLogs list, matching the order of the tab
    // titles. Any other page index would render nothing.
    val pagerItemContent: @Composable PagerScope.(page: Int) -> Unit = { currentPage ->
        when (currentPage) {
            0 -> {
                VisitorLogListView(0)
            }

            1 -> {
                VisitorLogListView(1)
            }
        }
    }

    CBasePage(
        backgroundColor = Color.White,
        topBar = { CTopAppBarLayout("访客记录", Color.White, navController = nav, onBackClick = { nav.popBackStack() }) },
        content = {
            Column(modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            ) {
                // The tab row receives the same pagerState as the pager below it, so both work
                // from one current-page state.
                renderBasicTabRow(pagerState, tabs)
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    pageContent = pagerItemContent,
                )
            }
        },)
}
