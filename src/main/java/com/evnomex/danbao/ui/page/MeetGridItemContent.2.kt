package com.evnomex.danbao.ui.page

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.evnomex.danbao.repo.model.response.UserInfo

class MeetGridItemContent(private val items: LazyPagingItems<UserInfo>) {
    @Composable
    fun LazyGridItemScope.GridItemContent(index: Int) {
        // A null entry, such as a placeholder not loaded yet, renders nothing.
        items[index]?.let { MeetGridItem(it) }
    }
}
