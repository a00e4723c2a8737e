/*
 * Builds the home feed screen, which has two pages, recommended and nearby users, and shows each
 * page as either a list or a two-column grid of user cards. HomeScreen owns a pager whose page
 * index picks the data source and a persisted list-or-grid index that picks MeetListView or
 * MeetGridView for both pages. Each view collects paged users from HomeViewModel and draws
 * MeetListItem or MeetGridItem cards, which share the badge, photo-count and position overlays.
 * Card taps and refresh requests travel through FlowBus events. Registration of bus listeners is
 * tracked per view model, so it survives recomposition and leaving and re-entering the screen.
 */
package com.evnomex.danbao.ui.page

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import coil3.compose.AsyncImage
import com.evnomex.danbao.R
import app.extension.clickableLimit
import app.extension.logDebug
import com.evnomex.danbao.repo.model.response.UserInfo
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.HomeAction
import com.evnomex.danbao.viewmodel.HomeViewModel
import ui.widget.wrapWithContent as CWrap
import app.ui.widget.MainTabRow as CMainTabRow
import app.ui.widget.bitmapDialog as ImageDialog
import app.ui.widget.PullToRefreshWidget
import app.ui.widget.addLoadStateToGrid
import app.ui.widget.addLoadStateToList
import model.RealPersonAuthStatus
import app.state.UiEvent
import androidx.core.os.bundleOf
import model.VerifyStatus
import app.extension.timeAgo as toDisplayTime
import app.extension.parseDateTime as toLocalDateTime
import kotlinx.coroutines.launch
import pulltorefresh.rememberRefreshState
import app.ui.theme.AppTheme
import app.ui.theme.AppTypography
import app.ui.theme.BackgroundColor
import kotlin.math.abs
import java.util.Collections
import java.util.WeakHashMap
import app.ui.widget.EmptyListView

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun HomeScreen(nav: NavController, model: HomeViewModel = hiltViewModel()) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val offsetPx = with(LocalDensity.current) { 16.dp.toPx() }
    // Two pages. The page index is passed on as the `type` of MeetListView or MeetGridView: 0
    // loads recommended users and 1 loads nearby users.
    val pagerState = rememberPagerState(initialPage = 0) { 2 }
    // This is the list-or-grid mode, not the pager page: 0 draws lists and any other value draws
    // grids. It starts from the value the view model stored, so the last choice is restored on the
    // next visit.
    var selectedTabIndex by remember { mutableIntStateOf(model.getHomeListType()) }
    // Reads the status bar inset in pixels and converts it to dp, so that CBasePage can pad its
    // content below the status bar.
    val statusBarTop = with(LocalDensity.current) {
        var ret = WindowInsets.statusBars
            .getTop(this)
            .toDp()
        ret
    }

    // Keyed on Unit, so it runs each time HomeScreen enters composition. The view model outlives
    // that, which is why the guard below is needed.
    LaunchedEffect(Unit) {
        // The listener is registered only once per view model.
        if (!model.isReady()) {
            model.markReady()

            // The bus channel is named by the UiEvent class name. Only AddressEvent is handled
            // here, and only by logging its address; other UiEvent types are ignored.
            FlowBus.of(UiEvent::class.simpleName!!).register(lifecycleOwner) {
                if (it is UiEvent.AddressEvent) {
                    logDebug(it.address, "address")
                }
            }
        }
    }

    // The poster dialog is composed only after the view model holds a poster bitmap. Whether it is
    // shown is then controlled by showOpenVipDialog.
    CWrap {
        val bitmap = model.uiState.vipDaysPoster
        if (bitmap != null) {
            // The first callback shares the poster, which needs the Android context. The two
            // others both just dispatch Close.
            ImageDialog(
                model.uiState.showOpenVipDialog,
                bitmap,
                false,
                { model.dispatch(HomeAction.SharePosterToWx(context)) },
                { model.dispatch(HomeAction.Close) },
                { model.dispatch(HomeAction.Close) },
            )
        }
    }

    CBasePage(
        modifier = Modifier
            .background(Color.White)
            .padding(PaddingValues(top = statusBarTop, bottom = 0.dp)),
        snackbarHost = {
            SnackbarHost(hostState = model.snackbarHostState)
        }
    ) {
        Column(modifier = Modifier.fillMaxWidth().background(BackgroundColor)) {
            // The titles label pager pages 0 and 1. The icon slot and click handler below belong
            // to the list-or-grid toggle, not to the pages.
            CMainTabRow(
                pagerState,
                listOf("推荐", "附近"),
                100.dp,
                {
                    // The icon shows the current mode: List while in list mode (0), Menu while in
                    // grid mode.
                    Icon(
                        imageVector = if (selectedTabIndex == 0) Icons.AutoMirrored.Filled.List else Icons.Default.Menu,
                        contentDescription = null
                    )
                },
                {
                    // Flips between 0 and 1. Any value other than 0 becomes 0. Example: a stored 1
                    // gives 0, which switches both pages to lists.
                    selectedTabIndex = if (selectedTabIndex == 0) 1 else 0
                    // Persists the new mode so that getHomeListType returns it when HomeScreen is
                    // next created.
                    model.dispatch(HomeAction.SaveListType(selectedTabIndex))
                },
            )
            // Pages are keyed by their index. Both pages follow the same mode, so toggling
            // switches the recommended and nearby pages together.
            HorizontalPager(
                pagerState,
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.Top,
                key = { it }
            ) { page ->
                when (selectedTabIndex) {
                    0 -> MeetListView(page, model)
                    else -> MeetGridView(page, model)
                }
            }
        }
    }
}


@Preview
@Composable
fun HomeScreenPreview() {
    AppTheme {
        HomeScreen(
            nav = NavController::class.java.newInstance(),
        )
    }
}



/**
 * Shows how many photos a user has, over the top-end corner of the main photo. It draws nothing
 * for zero or one photo, so it appears only when there are more photos than the one on display.
 */
@Composable
private fun ImageNumberTagView(list: List<String>, modifier: Modifier = Modifier) {
    if (list.size > 1) {
        Box(modifier = modifier) {
            Box(
                modifier = Modifier.padding(6.dp)
                    .shadow(elevation = 4.dp, shape = RoundedCornerShape(50)),
                contentAlignment = Alignment.CenterEnd
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.home_camer),
                    contentDescription = null,
                    modifier = Modifier
                )
                // Example: photoImages "a,b,c" parses to three entries, so "3" is drawn beside the
                // camera icon.
                Text(
                    text = "${list.size}", modifier = Modifier.padding(
                        start = 0.dp,
                        end = 3.dp,
                        bottom = 1.dp,
                        top = 0.dp
                    ),
                    color = Color.White,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * Emits up to three badge images straight into the caller's Row: real-name verified, real-person
 * verified and VIP. Each badge is checked on its own, in that order.
 */
@Composable
private fun RealInfoTagsView(userInfo: UserInfo) {

    // A null status is read as the constant NOT_SUBMIT. Any string that does not name a
    // VerifyStatus constant makes valueOf throw IllegalArgumentException.
    if (VerifyStatus.valueOf(userInfo.realNameAuth ?: "NOT_SUBMIT") == VerifyStatus.PASS) {
        Image(
            painter = painterResource(id = R.mipmap.home_name),
            contentDescription = null
        )
    }
    // Same handling as above, using the separate RealPersonAuthStatus enum for the real-person
    // check.
    if (
        RealPersonAuthStatus.valueOf(
            userInfo.realPersonAuth ?: "NOT_SUBMIT"
        ) == RealPersonAuthStatus.PASS
    ) {
        Image(
            painter = painterResource(id = R.mipmap.home_zrrz),
            contentDescription = null
        )
    }
    // Only exactly 1 counts as VIP. A null or any other number shows no badge.
    if (userInfo.isVip == 1) {
        Image(
            painter = painterResource(id = R.mipmap.home_vip),
            contentDescription = null
        )
    }

}


/**
 * One user card for the grid: the main photo with overlays, then a name row with badges, then a
 * compact detail row. Tapping the card posts a route event for the user's detail page.
 */
@Composable
fun MeetGridItem(userInfo: UserInfo) {

    val coroutineScope = rememberCoroutineScope()
    // photoImages is a comma-separated string. Blank entries are dropped, for example
    // "a.jpg,,b.jpg" gives two images, and a null string gives an empty list.
    val images: List<String> =
        userInfo.photoImages?.split(",")?.filter {
            !it.isBlank()
        } ?: emptyList()

    ElevatedCard(
        modifier = Modifier.fillMaxWidth().clickableLimit(300) {
            // The route keeps the {userId} placeholder as it stands and passes the id separately
            // as a string in the bundle. Whatever listens to OpenRouteEvent does the navigation.
            FlowBus.postAnnotated(coroutineScope, UiEvent.OpenRouteEvent("personal_detail/{userId}", bundleOf("userId" to userInfo.userid.toString())))
        },
        shape = CardDefaults.shape,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        ),
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // photo is the anchor. The photo-count tag is pinned to its top-end corner and the
            // position tag to its bottom-start corner.
            val (photo, number, distance) = createRefs()
            AsyncImage(
                model = images.firstOrNull(),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().constrainAs(photo) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                contentScale = ContentScale.Crop
            )
            ImageNumberTagView(images, Modifier.constrainAs(number) {
                top.linkTo(photo.top)
                end.linkTo(photo.end)
            })
            PositionDistanceView(userInfo.position, Modifier.constrainAs(distance) {
                bottom.linkTo(photo.bottom)
                start.linkTo(photo.start)
            })
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            modifier = Modifier.padding(8.dp)

        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // With fill set to false, the weight of 7 lets a short name keep its natural
                    // width. A long name is capped at its weighted share and ellipsized to one
                    // line.
                    Text(
                        text = userInfo.nickname ?: "",
                        color = MaterialTheme.colorScheme.onPrimary,
                        modifier = Modifier.weight(7f, false),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(modifier = Modifier.padding(horizontal = 2.dp))
                    Row(
                        modifier = Modifier.weight(3f),
                    ) {
                        RealInfoTagsView(userInfo)
                    }
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // mapOf keeps insertion order and filterValues preserves it, so entries always
                // appear as position, age, height with the null ones removed. Key 0 marks the
                // position entry, which gets a pin icon.
                val tags = mapOf(
                    0 to userInfo.position,
                    1 to userInfo.age?.let { "${it}岁" },
                    2 to userInfo.height?.let { "${it}cm" }
                ).filterValues { it != null }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Example: a null position, age 25 and height 170 leave keys [1, 2]. That
                    // draws "25岁", a separator, then "170cm", with no pin icon.
                    tags.keys.forEachIndexed { index, key ->
                        if (key == 0) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Image(
                                    painter = painterResource(id = R.mipmap.home_locate),
                                    contentDescription = null
                                )
                                Spacer(modifier = Modifier.padding(horizontal = 1.dp))
                                Text(
                                    text = tags[key] ?: "",
                                    color = MaterialTheme.colorScheme.onSecondary,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        } else {
                            Text(
                                text = tags[key] ?: "",
                                color = MaterialTheme.colorScheme.onSecondary,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                        // A separator follows every entry except the last, so there is none when
                        // only one entry is left and nothing at all when the map is empty.
                        if (index != tags.size - 1) {
                            Text(
                                text = "|",
                                color = MaterialTheme.colorScheme.onSecondary,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {


                    Image(
                        painter = painterResource(id = R.mipmap.home_accost),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}


@Preview
@Composable
fun MeetGridItemPreview() {
    AppTheme {
        MeetGridItem(
            userInfo = UserInfo()
        )
    }
}

/**
 * Records which view models already have a grid refresh listener. The set is backed by
 * WeakHashMap, so a view model that is garbage collected drops out without being removed by hand.
 */
private val gridRefreshModels: MutableSet<HomeViewModel> =
    Collections.newSetFromMap(WeakHashMap())

@Composable
fun MeetGridView(type: Int, model: HomeViewModel = hiltViewModel()) {
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val items = when (type) {
        0 -> model.getRecommendUsers().collectAsLazyPagingItems()
        1 -> model.getNearbyUsers().collectAsLazyPagingItems()
        else -> model.getRecommendUsers().collectAsLazyPagingItems()
    }

    LaunchedEffect(Unit) {
        // This keeps its own per-model record apart from HomeScreen's ready flag, so registration
        // here happens once per view model.
        if (gridRefreshModels.add(model)) {
            // The sticky channel is used here. A RefreshEvent calls refresh on the LazyPagingItems
            // instance that was captured when this listener was registered.
            FlowBus.stickyOf(UiEvent::class.simpleName!!).register(lifecycleOwner) {
                if (it is UiEvent.RefreshEvent) {
                    items.refresh()
                }
            }
        }
    }

    // The indicator shows while the refresh load is Loading. Pulling starts the same refresh that
    // a RefreshEvent triggers.
    PullToRefreshWidget(
        rememberRefreshState(items.loadState.refresh is LoadState.Loading),
        { items.refresh() },
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // itemCount is also 0 while the first page is still loading, so the empty view is
            // shown then too. It spans every column so that it is not squeezed into one cell.
            if (items.itemCount == 0) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    EmptyListView("")
                }
            } else {
                // Each loaded user must have a non-null userid, because `!!` throws on null. A
                // slot whose item is not loaded yet returns null and draws nothing.
                items(
                    items.itemCount,
                    key = items.itemKey { it.userid!! },
                    contentType = items.itemContentType { "MyPagingItems" }) { index ->
                    val item = items[index]
                    item?.let { MeetGridItem(it) }
                }
                // Load-state rows are added after the users only when the grid is not empty.
                addLoadStateToGrid(coroutineScope, items)
            }
        }
    }
}


/**
 * One user card for the list: an avatar header with name, badges, last-login time and detail tags,
 * followed by the same main photo and overlays as the grid card. A tap posts the same detail-route
 * event as the grid card.
 */
@Composable
fun MeetListItem(userInfo: UserInfo) {

    val coroutineScope = rememberCoroutineScope()

    ElevatedCard(
        modifier = Modifier.clickableLimit(
            300
        ) {
            FlowBus.postAnnotated(coroutineScope, UiEvent.OpenRouteEvent("personal_detail/{userId}", bundleOf("userId" to userInfo.userid.toString())))
        },
        shape = CardDefaults.shape,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        ),
    ) {

        Column(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Row {
                // The bundled avatar image is shown while loading and also when loading fails. A
                // null avatar is passed on to the image loader unchanged.
                AsyncImage(
                    model = userInfo.avatar,
                    contentDescription = null,
                    modifier = Modifier.size(45.dp).clip(RoundedCornerShape(4.dp))
                        .background(BackgroundColor),
                    placeholder = painterResource(id = R.mipmap.home_touxiang_pic),
                    error = painterResource(id = R.mipmap.home_touxiang_pic),
                    contentScale = ContentScale.Crop
                )

                Column(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp),

                    ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The name and badge row takes 7 of every 9 weight units of width, and the
                        // login time takes 2. Inside that row, the name (weight 8) and the badges
                        // (weight 3) both use fill false, so each shrinks to its content when
                        // short.
                        Row(
                            modifier = Modifier.weight(7f),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = userInfo.nickname ?: "",
                                modifier = Modifier.weight(8f, false),
                                color = MaterialTheme.colorScheme.onPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall
                            )
                            Row(
                                modifier = Modifier.weight(3f, false),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                RealInfoTagsView(userInfo)
                            }
                        }

                        Row(
                            modifier = Modifier.weight(2f),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The string is parsed into a date-time and then formatted as a
                            // relative time. A null at either step leaves the text empty.
                            Text(
                                text = userInfo.lastLoginTime?.toLocalDateTime()?.toDisplayTime() ?: "",
                                color = MaterialTheme.colorScheme.onSecondary,
                                style = AppTypography.labelSmall,
                            )
                        }
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {

                        // The order is fixed as age, height, weight, position, and any null entry
                        // is skipped. Example: age 30, height 180, no weight and position "X" give
                        // "30岁|180cm|X".
                        val tags = listOfNotNull(
                            if (userInfo.age != null) {
                                "${userInfo.age}岁"
                            } else {
                                null
                            },
                            if (userInfo.height != null) {
                                "${userInfo.height}cm"
                            } else {
                                null
                            },
                            if (userInfo.weight != null) {
                                "${userInfo.weight}kg"
                            } else {
                                null
                            },
                            userInfo.position
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            tags.forEachIndexed { index, text ->
                                Text(
                                    text = text,
                                    color = MaterialTheme.colorScheme.onSecondary,
                                    style = MaterialTheme.typography.labelSmall
                                )
                                // As in the grid card, separators go only between entries, never
                                // after the last one.
                                if (index != tags.size - 1) {
                                    Text(
                                        text = "|",
                                        color = MaterialTheme.colorScheme.onSecondary,
                                        style = MaterialTheme.typography.labelSmall
                                    )
                                }
                            }
                        }

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                        ) {
                            Image(
                                painter = painterResource(id = R.mipmap.home_accost),
                                contentDescription = null,
                            )
                        }
                    }
                }
            }
        }

        // This is the same comma parsing as in MeetGridItem. It runs inside the card after the
        // header, so the photo is laid out below the avatar row.
        val images: List<String> =
            userInfo.photoImages?.split(",")?.filter {
                !it.isBlank()
            } ?: emptyList()
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (photo, number, distance) = createRefs()
            AsyncImage(
                model = images.firstOrNull(),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().constrainAs(photo) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                contentScale = ContentScale.Crop
            )
            ImageNumberTagView(images, Modifier.constrainAs(number) {
                top.linkTo(photo.top)
                end.linkTo(photo.end)
            })
            PositionDistanceView(userInfo.position, Modifier.constrainAs(distance) {
                bottom.linkTo(photo.bottom)
                start.linkTo(photo.start)
            })
        }
    }
}


@Preview
@Composable
fun MeetListItemPreview() {
    AppTheme {
        MeetListItem(
            userInfo = UserInfo()
        )
    }
}

@Composable
fun MeetListPage(type: Int, tab: Int) = when (tab) {
    0 -> MeetListView(type)
    1 -> MeetGridView(type)
    else -> {}
}

/**
 * The list-or-grid choice held in a tab state: 0 is the list, 1 the grid.
 */
fun getSelectedTabIndex(selectedTab: MutableIntState): Int = selectedTab.intValue

/**
 * This set is kept apart from gridRefreshModels, so the list view and the grid view each register
 * their own refresh listener once per view model.
 */
private val listRefreshModels: MutableSet<HomeViewModel> =
    Collections.newSetFromMap(WeakHashMap())

@Composable
fun MeetListView(type: Int, model: HomeViewModel = hiltViewModel()) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()

    val items = when (type) {
        0 -> model.getRecommendUsers().collectAsLazyPagingItems()
        1 -> model.getNearbyUsers().collectAsLazyPagingItems()
        else -> model.getRecommendUsers().collectAsLazyPagingItems()
    }

    LaunchedEffect(Unit) {
        if (listRefreshModels.add(model)) {
            FlowBus.stickyOf(UiEvent::class.simpleName!!).register(lifecycleOwner) {
                if (it is UiEvent.RefreshEvent) {
                    items.refresh()
                }
            }
        }
    }

    PullToRefreshWidget(
        rememberRefreshState(items.loadState.refresh is LoadState.Loading),
        { items.refresh() },
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // As in the grid, this covers both an empty result and a first load still in progress.
            // A LazyColumn has no span to set.
            if (items.itemCount == 0) {
                item {
                    EmptyListView("")
                }
            } else {
                // Keys come from userid with `!!`, so a user without an id throws. Slots that are
                // not loaded yet are left blank.
                items(
                    items.itemCount,
                    key = items.itemKey { it.userid!! },
                    contentType = items.itemContentType { "MyPagingItems" }) { index ->
                    val item = items[index]
                    item?.let { MeetListItem(it) }
                }
                // The list version of the load-state rows, added below the loaded users.
                addLoadStateToList(coroutineScope, items)
            }
        }
    }
}

@Composable
fun CHomeTab(index: Int, title: String, state: PagerState) {
    val scope = rememberCoroutineScope()
    val selected = index == state.currentPage
    // p is the tab's distance from the current position in pages, counting the drag fraction. It
    // is 0 when the page is settled and 1 when the page is a full page away.
    val p =
        abs(state.currentPage - index + state.currentPageOffsetFraction)
    var selectedScale by remember { mutableStateOf(1f) }
    var unselectedScale by remember { mutableStateOf(0.68f) }
    var selectedAlpha by remember { mutableStateOf(1f) }
    var unselectedAlpha by remember { mutableStateOf(0.4f) }
    // Only the branch that matches `selected` is recomputed on a pass, and the Text reads only
    // that branch's pair. The other pair keeps its last value unused.
    if (selected) {
        // The selected tab shrinks from scale 1 toward 0.68 and fades from alpha 1 toward 0.4 as p
        // grows. Example: p of 0.5 gives scale 0.84 and alpha 0.7.
        selectedScale = 1 - 0.32f * p
        selectedAlpha = 1 - (1 - 0.4f) * p
    } else {
        // The unselected tab runs the same range in reverse. Example: currentPage 0, index 1 and
        // an offset of 0.5 give p of 0.5, so scale 0.84 and alpha 0.7, meeting the selected tab
        // halfway through the swipe.
        unselectedScale = (1 - p) * 0.32f + 0.68f
        unselectedAlpha = (1 - 0.4f) * (1 - p) + 0.4f
    }
    val interactionSource = NoRippleInteractionSource()

    Tab(
        selected = selected,
        onClick = {
            scope.launch {
                // Runs in the composition's coroutine scope, because animateScrollToPage is a
                // suspend call.
                state.animateScrollToPage(index)
            }
        },
        modifier = Modifier
            .background(Color.White),
        interactionSource = interactionSource
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.height(48.dp)
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .alpha(if (selected) selectedAlpha else unselectedAlpha)
                    .scale(
                        if (selected) selectedScale else unselectedScale
                    ),
                fontSize =  20.sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                color = Color.Black
            )
        }
    }

}


@Composable
private fun PositionDistanceView(text: String?, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        Row(
            modifier = Modifier.padding(6.dp).shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(50)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.mipmap.home_position),
                contentDescription = null,
                modifier = Modifier
            )
            Spacer(modifier = Modifier.padding(horizontal = 1.dp))
            Text(
                text = text ?: "保密",
                modifier = Modifier,
                color = Color.White,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

@Preview
@Composable
private fun PositionDistanceViewPreivew() {
    // Shows the null fallback label.
    PositionDistanceView(null)
}
