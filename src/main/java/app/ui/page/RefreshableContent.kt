/*
 * Wraps the feed list in a pull-to-refresh container whose spinner follows the paging refresh
 * state. Pulling calls refresh() on the paging items, which reloads the data from the start. The
 * spinner shows whenever the refresh load state is Loading, so it also appears during the first
 * load.
 */
package app.ui.page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.widget.PullToRefreshWidget
import com.evnomex.danbao.repo.model.response.DynamicItemData
import com.evnomex.danbao.viewmodel.SocialCircleViewModel
import kotlinx.coroutines.CoroutineScope
import pulltorefresh.rememberRefreshState

class RefreshableContent(
    private val items: LazyPagingItems<DynamicItemData>,
    private val listState: LazyListState,
    private val model: SocialCircleViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {

    @Composable
    fun RefreshableBody() {

        // 把 paging 的刷新加载状态放入 swipeRefreshState
        val swipeRefreshState = rememberRefreshState(items.loadState.refresh is LoadState.Loading)

        PullToRefreshWidget(state = swipeRefreshState, onRefresh = { refreshItems(items) }) {
            LazyColumnContent(listState, items, model, coroutineScope, sheetState).LazyListBody()
        }
    }

    companion object {
        /**
         * The load state that refresh() produces flows back into rememberRefreshState on the next
         * recomposition, which ends the spinner.
         */
        private fun refreshItems(items: LazyPagingItems<DynamicItemData>) {
            items.refresh()
        }
    }

}
