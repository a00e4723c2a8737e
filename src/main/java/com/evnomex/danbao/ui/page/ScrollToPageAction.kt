/*
 * Calling it suspends while the held PagerState animates to the stored page.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.foundation.pager.PagerState

class ScrollToPageAction(private val pagerState: PagerState, private val page: Int) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(this.page)
    }
}
