/*
 * Supplies each pager page. Page 0 shows meet list type 0. Page 1 first shows a location
 * permission requester with an explanatory snackbar, then meet list type 1. Both pass the current
 * tab index.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import app.ui.widget.LocationPermissionRequester
import com.evnomex.danbao.viewmodel.HomeViewModel

class PagerPageContent(
    private val homeViewModel: HomeViewModel,
    private val selectedTab: MutableIntState
) {
    @Composable
    fun PagerScope.PagerContent(page: Int) {
        // Any other page number renders nothing.
        when (page) {
            0 -> MeetListPage(type = 0, tab = getSelectedTabIndex(this@PagerPageContent.selectedTab))
            1 -> {
                LocationPermissionRequester(
                    snackbarHostState = homeViewModel.snackbarHostState,
                    snackbarMessage = "定位权限使用说明：获取附近的人、发布动态以及获取附近的圈子动态"
                )
                MeetListPage(type = 1, tab = getSelectedTabIndex(selectedTab))
            }
        }
    }
}
