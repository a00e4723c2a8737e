/*
 * Keeps two composable lambdas for a visitor log screen: one shows the pager page at a given index
 * through VisitorLogListView, and the other shows a white empty-list placeholder. Each lambda
 * reaches an extension function by entering its nested object with with().
 */
package app.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.widget.EmptyListView

object VisitorLogSingletons {
    object VisitorLogPagerPage {
        @Composable
        fun PagerScope.PageContent(page: Int) {
            VisitorLogListView(page)
        }
    }

    object VisitorLogEmptyItem {
        @Composable
        fun LazyItemScope.EmptyContent() {
            EmptyListView("无访问记录", Modifier.background(Color.White))
        }
    }

    /**
     * Because these are vals, each lambda is created once and reused by every caller.
     */
    val pagerItemContent: @Composable PagerScope.(Int) -> Unit = { page ->
        with(VisitorLogPagerPage) {
            PageContent(page)
        }
    }

    val emptyItemContent: @Composable LazyItemScope.() -> Unit = {
        with(VisitorLogEmptyItem) {
            EmptyContent()
        }
    }
}
