/*
 * Builds a header for a pager screen: a white, horizontally padded row holding a tab strip for the
 * pager's titles with a clickable slot on the right, followed by a thin full-width bar. The
 * strip's selected tab follows the PagerState's current page, and each tab is drawn by CHomeTab
 * with that same state, so selection and paging stay tied to one state object.
 */
package app.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.evnomex.danbao.R
import app.extension.clickableLimit
import com.evnomex.danbao.ui.page.CHomeTab
import ui.widget.CImageFilledIcon

@Composable
fun MainTabRow(
    state: PagerState,
    titles: List<String>,
    height: Dp = 100.dp,
    rightContent: @Composable () -> Unit = {},
    onTabClick: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 12.dp)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The strip's width comes from the height parameter, so the default 100.dp gives a
                // 100.dp-wide strip. An empty indicator means no underline is drawn, and the
                // divider becomes a 10.dp spacer.
                TabRow(
                    selectedTabIndex = state.currentPage,
                    modifier = Modifier.width(height),
                    indicator = {},
                    divider = {
                        Spacer(modifier = Modifier.width(10.dp))
                    }
                ) {
                    titles.forEachIndexed() { index, tab ->
                        CHomeTab(index, tab, state)
                    }
                }
                // Filling the remaining width and arranging at End pushes the right slot to the
                // row's far edge, whatever the strip's width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ){
                    // The whole slot box is the click target, so any tap on rightContent fires
                    // onTabClick.
                    Box(modifier = Modifier.clickableLimit { onTabClick() }, contentAlignment = Alignment.TopStart){
                        rightContent()
                    }
                }
            }
        }

        // This bar sits outside the padded column, so its 4.dp line spans the full width without
        // the 12.dp side insets.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .background(AppColors.divider())
        )
    }

}


@Preview
@Composable
fun MainTabRowPreview() {
    val previewIndex = 2
    // The pageCount lambda returns previewIndex, giving 2 pages to match the two titles. With
    // initialPage 0, the first title shows as selected.
    val state = rememberPagerState(initialPage = 0, pageCount = { previewIndex })
    val titles = arrayListOf("同城", "关注注")

    MainTabRow(
        state = state,
        titles = titles,
        height = 100.dp,
        rightContent = { CImageFilledIcon(R.drawable.bookmark) },
        onTabClick = {})
}
