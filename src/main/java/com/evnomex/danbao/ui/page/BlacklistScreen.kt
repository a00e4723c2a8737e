/*
 * Shows a paged list of blocked users with pull-to-refresh, where each row has an avatar, a name
 * card and a remove button. BlackListScreen wraps the list in a page whose top bar pops the
 * navigation stack, and it calls markReady on the view model when first shown. BlackListView
 * collects the view model's pager as lazy paging items. The refresh indicator follows the refresh
 * load state, and pulling the list reloads it. Rows are keyed by userid, and tapping remove passes
 * the view model and that row's item to dispatchItemSelected.
 */
package com.evnomex.danbao.ui.page

import model.Gender
import model.RealPersonAuthStatus
import model.VerifyStatus

import pulltorefresh.rememberRefreshState

import app.ui.widget.NameCardView as NameCardContent
import app.ui.widget.PullToRefreshWidget
import app.ui.widget.addLoadStateToList

import ui.widget.CTopAppBarLayout

import app.ui.theme.accentColor
import app.ui.theme.pageBackgroundColor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import coil3.compose.AsyncImage

import com.evnomex.danbao.R
import app.extension.clickableLimit
import app.ui.page.BlacklistComposables
import com.evnomex.danbao.ui.page.BlacklistItemContent.Companion.dispatchItemSelected
import com.evnomex.danbao.repo.model.response.BlacklistItemData
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.viewmodel.BlacklistViewModel

/**
 * Renders a row whose optional fields are all null, so the fallback text and default avatar can be
 * checked.
 */
@Composable
@Preview
fun BlackListItemPreview() {
    BlackListItemView(
        item = BlacklistItemData(null, null, null, null, null, null, 0),
        onRemoveBtnClick = {}
    )
}

/**
 * Lays out one row with the avatar pinned left, the remove column pinned right and the name card
 * stretched between them.
 */
@Composable
fun BlackListItemView(
    item: BlacklistItemData,
    onRemoveBtnClick: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
    ) {
        // All three references are created together because the name card's constraints point at
        // both of its neighbours.
        val (avatarRef, nameRef, arrowRef) = createRefs()

        val url = item.avatar
        // The same image is used as placeholder and error, so a null or failing avatar URL still
        // shows that default picture.
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier.size(50.dp).clip(CircleShape).constrainAs(avatarRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            },
            placeholder = painterResource(R.mipmap.ltxq_touxiang_pic),
            error = painterResource(R.mipmap.ltxq_touxiang_pic),
            contentScale = ContentScale.Crop,
        )

        // Only nickname, sex, age and city come from the item, and nulls become empty text or
        // zero. For example, a null age is shown as 0. Distance, verification states and VIP flag
        // are fixed values here.
        NameCardContent(
            nickName = item.nickname ?: "",
            sex = Gender.of(item.sex),
            age = item.age?.toInt() ?: 0,
            position = item.city ?: "",
            distance = "",
            verifyStatus = VerifyStatus.NOT_SUBMIT,
            realPersonAuthStatus = RealPersonAuthStatus.NOT_SUBMIT,
            isVip = false,
            modifier = Modifier.constrainAs(nameRef) {
                top.linkTo(parent.top)
                start.linkTo(avatarRef.end, margin = 16.dp)
                end.linkTo(arrowRef.start, margin = 8.dp)
                bottom.linkTo(parent.bottom)
                // The width is the space left between the avatar end plus 16 dp and the remove
                // column start minus 8 dp, so a long name is squeezed rather than drawn under the
                // button.
                width = Dimension.fillToConstraints
            }
        )

        // Remove button, click is debounced by 300 ms
        Column(
            modifier = Modifier
                .constrainAs(arrowRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .clickableLimit(300L, onRemoveBtnClick),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.mipmap.yichuheimingdan),
                contentDescription = null,
            )
            Text(
                text = "移出黑名单",
                color = accentColor,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun BlackListScreen(nav: NavController, model: BlacklistViewModel = hiltViewModel()) {
    val curContext = LocalContext.current
    // Keyed on the context, so markReady runs on first composition and again only if the context
    // instance changes.
    LaunchedEffect(curContext) {
        model.markReady()
    }

    CBasePage(
        backgroundColor = Color.White,
        topBar = {
            CTopAppBarLayout(
                "黑名单",
                navController = nav
            ) {
                nav.popBackStack()
            }
        }
    ) { BlackListView() }
}

@Composable
@Preview
fun BlackListScreenPreview() {
    // Builds the view model directly instead of through Hilt, so the preview needs no injection
    // graph.
    BlackListScreen(rememberNavController(), BlacklistViewModel())
}


@Composable
fun BlackListView(model: BlacklistViewModel = hiltViewModel()) {
    // Collecting the pager makes itemCount and loadState recompose this list whenever pages load.
    val lazyPagingItems = model.pager.collectAsLazyPagingItems()

    /// 刷新状态
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .background(pageBackgroundColor())
            .fillMaxSize()
    ) {
        // The indicator shows while the refresh load is in progress, including the very first
        // load.
        val refreshState = rememberRefreshState(lazyPagingItems.loadState.refresh is LoadState.Loading)

        // Pulling calls refresh, which reloads the data from the first page.
        PullToRefreshWidget(refreshState, { lazyPagingItems.refresh() }) {
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(1.dp),
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxSize()
            ) {
                // itemCount is also 0 while the first page is still loading, so the empty item
                // shows during that load too.
                if (lazyPagingItems.itemCount == 0) {
                    item(content = BlacklistComposables.emptyItemLambda)
                } else {
                    // Keying by userid keeps row identity stable across refreshes and removals.
                    // LazyColumn rejects duplicate keys, so each userid must be unique within the
                    // loaded items.
                    items(
                        count = lazyPagingItems.itemCount,
                        key = lazyPagingItems.itemKey { it.userid },
                        contentType = lazyPagingItems.itemContentType { "MyPagingItems" },
                    ) { index ->
                        val item = lazyPagingItems[index]
                        // An item is null while its page is not loaded yet (with placeholders),
                        // and such a slot renders nothing.
                        if (item != null) {
                            BlackListItemView(item = item, onRemoveBtnClick = {
                                dispatchItemSelected(model, item)
                            })
                        }
                    }

                    // The load-state footer is added only in the non-empty branch, so an empty
                    // list shows no loading or error footer.
                    addLoadStateToList(scope, lazyPagingItems)
                }
            }
        }
    }
}
