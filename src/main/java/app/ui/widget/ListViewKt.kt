/*
 * Supplies shared pieces for paged lists and grids: an empty-state message, a footer shown while
 * more items load, a footer shown once everything is loaded, and two scope extensions that read a
 * LazyPagingItems load state and pick which footer, if any, to add. The list and grid extensions
 * use the same branch order, and the grid one only widens each footer to a full row. Refresh
 * errors are posted through FlowBus as a message event instead of being drawn in the list.
 */
package app.ui.widget

import app.state.UiEvent
import app.ui.theme.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.extension.logDebug
import com.evnomex.danbao.utils.FlowBus
import kotlinx.coroutines.CoroutineScope

@Preview
@Composable
fun EmptyListPreview() {
    EmptyListView(
        title = "title"
    )
}

/**
 * The default modifier carries the background, so a caller passing its own modifier loses it,
 * while fillMaxSize and the 200dp top padding are always appended to whatever is passed.
 */
@Composable
fun EmptyListView(
    title: String, modifier: Modifier = Modifier
        .background(AppColors.backgroundColor())
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 200.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A spacer with 4dp vertical padding adds about 8dp of empty height above the title.
        Spacer(modifier = Modifier.padding(vertical = 4.dp))
        Text(
            text = title,
            color = AppColors.hintTextColor(),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Preview
@Composable
fun LoadingMoreItemPreview() {
    LoadingMoreItem()
}

@Composable
fun LoadingMoreItem() {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "正在加载更多...",
            color = AppColors.hintTextColor(),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}


@Composable
fun NoLoadingMoreItem() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "已经全部加载完毕",
            color = AppColors.hintTextColor(),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}


/**
 * Adds at most one footer item, and the first matching branch wins, so branch order sets priority.
 * A refresh in progress adds nothing. If append is Loading while refresh is Error, only the
 * loading footer appears and no message is posted. Neither error branch adds an item.
 * endOfPaginationReached is checked last, after every loading and error case.
 */
fun <T : Any> LazyListScope.addLoadStateToList(
    scope: CoroutineScope,
    lazyPagingItems: LazyPagingItems<T>
) {

    // 处理加载状态
    when {
        // 初始加载中
        lazyPagingItems.loadState.refresh is LoadState.Loading -> {
        }
        // 加载更多
        lazyPagingItems.loadState.append is LoadState.Loading -> {
            item {
                LoadingMoreItem()
            }
        }
        // 加载错误
        lazyPagingItems.loadState.refresh is LoadState.Error -> {
            val error = (lazyPagingItems.loadState.refresh as LoadState.Error).error
            // Falls back to a fixed message when the throwable carries no message text.
            FlowBus.postUiEvent(scope, UiEvent.ShowMessageEvent(error.message ?: "网络开小差了"))
        }

        lazyPagingItems.loadState.append is LoadState.Error -> {
            val error = (lazyPagingItems.loadState.append as LoadState.Error)
            // Append errors are only logged, and nothing appears in the list for them.
            logDebug(error, "loadState.append error")

        }

        // 已加载完全部
        lazyPagingItems.loadState.append.endOfPaginationReached -> {
            item {
                NoLoadingMoreItem()
            }
        }
    }
}


/**
 * Same branch order and outcomes as addLoadStateToList, applied to a lazy grid.
 */
fun <T : Any> LazyGridScope.addLoadStateToGrid(
    scope: CoroutineScope,
    lazyPagingItems: LazyPagingItems<T>
) {
    // 处理加载状态
    when {
        // 初始加载中
        lazyPagingItems.loadState.refresh is LoadState.Loading -> {
        }
        // 加载更多
        lazyPagingItems.loadState.append is LoadState.Loading -> {
            // Spanning maxLineSpan makes the footer fill the whole row whatever the column count.
            item(span = { GridItemSpan(maxLineSpan) }) {
                LoadingMoreItem()
            }
        }
        // 加载错误
        lazyPagingItems.loadState.refresh is LoadState.Error -> {
            val error = (lazyPagingItems.loadState.refresh as LoadState.Error)
            FlowBus.postUiEvent(scope, UiEvent.ShowMessageEvent(error.error.message ?: "网络开小差了"))
        }

        lazyPagingItems.loadState.append is LoadState.Error -> {
            val error = (lazyPagingItems.loadState.append as LoadState.Error)
            logDebug(error, "loadState.append error")
        }
        // 已加载完全部
        lazyPagingItems.loadState.append.endOfPaginationReached -> {
            item(span = { GridItemSpan(maxLineSpan) }) {
                NoLoadingMoreItem()
            }
        }
    }


}
