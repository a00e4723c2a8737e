/*
 * Renders one row of the paged blacklist. A loaded item becomes a BlackListItemView whose click
 * asks the view model to remove that item from the blacklist. A slot whose data has not loaded yet
 * renders an empty Box.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import com.evnomex.danbao.repo.model.response.BlacklistItemData
import com.evnomex.danbao.viewmodel.BlacklistEvent
import com.evnomex.danbao.viewmodel.BlacklistViewModel

/**
 * 创建给定列表项，并使用列表项来构建
 */
class BlacklistItemContent(
    private val items: LazyPagingItems<BlacklistItemData>,
    private val model: BlacklistViewModel
) {

    /**
     * 创建列表项
     */
    @Composable
    fun LazyItemScope.composeItem(index: Int) {
        // Indexing LazyPagingItems returns null when this slot's page is not loaded yet, and also
        // tells paging that the index was accessed.
        val item = items[index]
        if (item != null) {
            // Keyed on model and item, so the click lambda is only rebuilt when one of them
            // changes.
            val onClick = remember(model, item) {
                { dispatchItemSelected(model, item) }
            }
            BlackListItemView(item, onClick)
        } else {
            // 数据尚未加载时显示空占位
            Box {
            }
        }
    }

    companion object {
        /**
         * Every click on a row sends a RemoveFromBlacklist event carrying that row's item.
         */
        fun dispatchItemSelected(model: BlacklistViewModel, item: BlacklistItemData) {
            model.onAction(BlacklistEvent.RemoveFromBlacklist(item))
        }
    }
}
