/*
 * Picks each pager page's content from its index. Page 0 asks for location permission and lists
 * the circle feed, page 1 lists the user feed, and any other index draws nothing; both feeds share
 * the one view model.
 */
package app.ui.page

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import app.ui.widget.LocationPermissionRequester
import com.evnomex.danbao.repo.model.response.DynamicItemData
import com.evnomex.danbao.viewmodel.SocialCircleViewModel

class SocialCirclePagerContent(
    private val model: SocialCircleViewModel,
    private val circleLazyItem: LazyPagingItems<MutableState<DynamicItemData>>,
    private val userLazyItem: LazyPagingItems<MutableState<DynamicItemData>>
) {

    @Composable
    fun PagerScope.PagerPage(page: Int) {
        when (page) {
            0 -> {
                // Composed before the list, so the permission prompt and its snackbar explanation
                // belong to the first tab only.
                LocationPermissionRequester(
                    model.snackbarHostState,
                    snackbarMessage = "定位权限使用说明：获取附近的人、发布动态以及获取附近的圈子动态"
                )
                SocialCircleListPage(lazyPagingItems = circleLazyItem)
            }

            1 -> {
                SocialCircleListPage(lazyPagingItems = userLazyItem)
            }
        }
    }
}
