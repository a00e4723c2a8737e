/*
 * Renders one row of the paged feed and routes its two kinds of tap to the view model. ItemContent
 * looks up the entry by index and draws nothing while that entry is still null. A row tap records
 * the entry as the current selection and then opens the bottom sheet. An image tap sends the
 * image's URL and its position within the entry.
 */
package app.ui.page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.evnomex.danbao.repo.model.response.DynamicItemData
import com.evnomex.danbao.ui.page.widget.CircleListItemMineView
import com.evnomex.danbao.viewmodel.SocialCircleViewModel
import com.evnomex.danbao.viewmodel.UiAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CircleItemContent(
    private val items: LazyPagingItems<DynamicItemData>,
    private val model: SocialCircleViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {

    @Composable
    fun ItemContent(lazyItemScope: LazyItemScope, index: Int) {
        // Indexing the paging items is what lets them load further pages; a null result means the
        // entry is not loaded yet.
        val item = items[index]
        item?.let {
            CircleListItemMineView(dynamicItemData = item, onClick =  {
                //点击
                onItemClick(model, coroutineScope, sheetState, it)
            }) { imgUrl, imageIndex ->
                //点击图片
                onItemTagClick(model, imgUrl, imageIndex)
            }
        }
    }

    companion object {
        private fun onItemClick(
            model: SocialCircleViewModel,
            coroutineScope: CoroutineScope,
            sheetState: ModalBottomSheetState,
            item: DynamicItemData
        ) {
            // The selection is dispatched before the sheet opens, because the sheet's delete
            // action reads the view model's current selected item.
            model.dispatch(UiAction.UpdateCurrentSelectItem(item))
            // show() suspends while the sheet animates, so it runs in the screen's coroutine
            // scope, not in the click handler.
            coroutineScope.launch { sheetState.show() }
        }

        private fun onItemTagClick(
            model: SocialCircleViewModel,
            item: String,
            imageIndex: Int
        ) {
            // The first argument is the tapped image's URL, and imageIndex is its position among
            // the entry's images.
            model.dispatch(UiAction.OnDynamicImageClick(item, imageIndex))
        }

    }
}
