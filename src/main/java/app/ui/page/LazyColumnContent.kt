/*
 * Builds the feed's scrolling list: a white, full-size LazyColumn with 12 dp between rows, driven
 * by the list state it is given. With zero entries it shows a single empty-state row. Otherwise it
 * adds one row per entry and passes each row to CircleItemContent, along with the shared items,
 * view model, coroutine scope and sheet state. It then appends the paging load-state rows.
 */
package app.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.ui.widget.addLoadStateToList
import com.evnomex.danbao.repo.model.response.DynamicItemData
import com.evnomex.danbao.viewmodel.SocialCircleViewModel
import kotlinx.coroutines.CoroutineScope
import app.ui.widget.EmptyListView as CEmptyLayoutView

class LazyColumnContent(
    private val listState: LazyListState,
    private val items: LazyPagingItems<DynamicItemData>,
    private val model: SocialCircleViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {


        @Composable
        fun LazyListBody() {
            LazyColumn(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxSize(),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                buildLazyColumn(items, coroutineScope, model, sheetState,this )
            }
        }

    companion object {

        private fun buildLazyColumn(
            items: LazyPagingItems<DynamicItemData>,
            coroutineScope: CoroutineScope,
            model: SocialCircleViewModel,
            sheetState: ModalBottomSheetState,
            scope: LazyListScope
        ) {
            // itemCount is also zero before the first page arrives, so the empty view shows during
            // the initial load too.
            if (items.itemCount == 0) {
                scope.item {
                    CEmptyLayoutView(modifier = Modifier.fillMaxSize(), title = "暂无数据")
                }
            } else {
                scope.items(
                    count = items.itemCount,
                    key = items.itemKey { item -> getItemKey(item) },
                    contentType = items.itemContentType { item -> getItemContentType(item) }
                ) { item ->
                    CircleItemContent(items, model, coroutineScope, sheetState).ItemContent(this, index = item)
                }
                // Load-state rows are appended only in this branch, so they never appear alongside
                // the empty view.
                scope.addLoadStateToList(coroutineScope, items)
            }
        }

        private fun getItemKey(item: DynamicItemData): Any {
            return item.id
        }

        private fun getItemContentType(item: DynamicItemData): Any {
            // Every entry returns the same content type, so the list may reuse any composed row
            // for any other entry.
            return "MyPagingItems"
        }

    }

}
