/*
 * Builds the social-circle screen. The two paging flows from SocialCircleViewModel are collected
 * once here and handed to a two-page horizontal pager, where each page shows a pull-to-refresh
 * list through SocialCircleListPage. A one-time effect per lifecycle owner marks the model ready
 * and subscribes to address events, each of which refreshes the circle feed. A poster dialog
 * appears when the user state holds a bitmap, and every dialog action dispatches Refresh; an image
 * click may also share the poster or post a follow event.
 */
package app.ui.page

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.extension.logDebug
import app.state.UiEvent
import app.ui.theme.AppColors
import app.ui.widget.MainTabRow
import app.ui.widget.PullToRefreshWidget
import app.ui.widget.addLoadStateToList
import app.ui.widget.bitmapDialog
import com.evnomex.danbao.repo.model.response.DynamicItemData
import com.evnomex.danbao.ui.widget.CBaseMainChildPage
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.SocialCircleViewModel
import com.evnomex.danbao.viewmodel.UiAction
import pulltorefresh.rememberRefreshState
import androidx.lifecycle.LifecycleOwner
import java.util.Collections
import java.util.WeakHashMap

// Lifecycle owners this screen's listeners are registered with; a recreated activity brings new ones.
private val registeredOwners: MutableSet<LifecycleOwner> = Collections.newSetFromMap(WeakHashMap())

/**
 * Shows one paged feed as a refreshable list. The indicator follows the paging refresh state, so a
 * pull calls refresh() and the spinner stays until that load is no longer Loading.
 */
@SuppressLint("FlowOperatorInvokedInComposition")
@Composable
fun SocialCircleListPage(
    lazyPagingItems: LazyPagingItems<MutableState<DynamicItemData>>,
    model: SocialCircleViewModel = hiltViewModel()
) {
    val scope = rememberCoroutineScope()
    val refreshState = rememberRefreshState(lazyPagingItems.loadState.refresh == LoadState.Loading)
    PullToRefreshWidget(
        refreshState, {
            lazyPagingItems.refresh()
        }) {
        LazyColumn(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            val count = lazyPagingItems.itemCount
            // With no items only the empty placeholder is drawn and no load-state rows are added,
            // so loading or error state on an empty feed shows nothing beyond that item.
            if (count == 0) {
                item(content = SocialCircleSingletons.socialCircleEmptyItemContent)
            } else {
                // Keys come from each item's id, and LazyColumn needs keys to be unique across all
                // loaded pages.
                items(count, key = lazyPagingItems.itemKey {
                    it.value.id
                }, contentType = lazyPagingItems.itemContentType {
                    "MyPagingItems"
                }) { index ->
                    SocialCircleListItemContent(lazyPagingItems, scope, model).run { CircleItem(index = index) }
                }
                addLoadStateToList(lazyPagingItems = lazyPagingItems, scope = scope)
            }
        }
    }
}

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter", "FlowOperatorInvokedInComposition")
@Composable
fun SocialCircleScreen(
    nav: NavController,
    model: SocialCircleViewModel = hiltViewModel()
) {
    val scope = rememberCoroutineScope()
    // The page count of 2 must match the two tab titles below and the two pages
    // SocialCirclePagerContent handles.
    val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) {
        2
    }
    val pagerItems = listOf("同城", "关注")
    val context = LocalContext.current
    val density = LocalDensity.current
    // The top status-bar inset is turned from pixels into dp for the top padding; for example, 72
    // px at density 3 gives 24 dp.
    val statusBarTop = density.run {
        WindowInsets.statusBars.getTop(density).toDp()
    }

    val circleLazyItem = model.circlePaging.collectAsLazyPagingItems()
    val userLazyItem = model.userPaging.collectAsLazyPagingItems()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so this runs again each time the screen re-enters composition. The set check
    // keeps markReady and the subscription to one per lifecycle owner, and the weak set lets an
    // owner drop out once it is collected.
    LaunchedEffect(Unit) {
        // 首次进入时订阅地址变更事件，收到后刷新同城列表
        if (!registeredOwners.add(lifecycleOwner)) return@LaunchedEffect
        model.markReady()
        FlowBus.observeStickyEvent<UiEvent.AddressEvent>(lifecycleOwner) {
            "city update".logDebug()
            // Only the circle feed is refreshed; the followed-user feed is left as it is.
            circleLazyItem.refresh()
        }
    }

    val dialogState = model.userState.poster
    // The dialog is composed only while a poster bitmap exists; whether it is shown depends
    // separately on showOpenVipDialog.
    if (dialogState != null) {
        bitmapDialog(
            visible = model.userState.showOpenVipDialog,
            bitmap = dialogState,
            onImageClick = {
                if (model.userState.showType == 1) {
                    // With showType 1 the image click dispatches SharePosterToWx and refreshes in
                    // its completion callback. Any other value refreshes at once and posts a
                    // FansFocusEvent with "member".
                    model.dispatch(UiAction.SharePosterToWx(context){
                        model.dispatch(UiAction.Refresh)
                    })
                } else {
                    model.dispatch(UiAction.Refresh)
                    FlowBus.postAnnotated(scope, UiEvent.FansFocusEvent("member"))
                }

            },
            onCloseClick = {
                model.dispatch(UiAction.Refresh)
            }) {
            model.dispatch(UiAction.Refresh)
        }
    }

    CBaseMainChildPage(
        Modifier
            .background(Color.White)
            .padding(
                PaddingValues(
                    top = statusBarTop,
                    bottom = 0.dp
                )
            ),
        snackbarHost = {
            SnackbarHost(model.snackbarHostState)
        }) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppColors.pageBackground()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MainTabRow(
                state = pagerState,
                titles = pagerItems,
                height = 100.dp,
                rightContent = SocialCircleSingletons.socialCircleEmptyContent,
                onTabClick = {}
            )
            // beyondViewportPageCount 2 keeps both pages composed off screen, so each list keeps
            // its scroll position and loaded items across tab switches. Pages are keyed by their
            // index.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                beyondViewportPageCount = 2,
                verticalAlignment = Alignment.Top,
                key = { it },
            ) { page ->
                SocialCirclePagerContent(model, circleLazyItem, userLazyItem).run {
                    PagerPage(page = page)
                }
            }
        }
    }
}

@Composable
@Preview
fun SocialCircleScreenPreview() {
    // Passes a new NavController; the model comes from the default hiltViewModel argument.
    SocialCircleScreen(rememberNavController())
}
