package com.evnomex.danbao.ui.page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.evnomex.danbao.repo.model.response.UserInfo

class MeetListItemContent(private val items: LazyPagingItems<UserInfo>) {

    // Renders one row of the meet list; rows whose data is not loaded yet stay empty.
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // Indexing also tells Paging this position was reached, which can trigger loading more
        // pages.
        val userInfo = items[index] ?: return
        MeetListItem(userInfo)
    }
}
