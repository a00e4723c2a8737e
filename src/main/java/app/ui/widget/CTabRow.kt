/*
 * Draws a scrolling row of text tabs bound to one PagerState: CBasicTabRow makes a CBasicTab for
 * each title, and each tab styles itself from the pager's current page and scrolls the pager to
 * its own index when clicked. Tapping tabs and swiping pages stay in sync through that shared
 * state.
 */
package app.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evnomex.danbao.ui.page.NoRippleInteractionSource
import kotlinx.coroutines.launch
import app.ui.theme.AppColors

//标签组件
@Composable
fun CBasicTab(index:Int,title:String,state: PagerState) {
    // A coroutine scope is needed because animateScrollToPage suspends, and onClick cannot
    // suspend.
    val scope= rememberCoroutineScope()
    val selected=index==state.currentPage
    Tab(
        selected = selected,
        onClick = { scope.launch { state.animateScrollToPage(index) } },
        modifier = Modifier.background(color = Color.White),
        interactionSource = NoRippleInteractionSource()
    ){
        Text(
            text =title,
            modifier = Modifier,
            color =  if (selected) AppColors.tabSelectedColor() else  AppColors.tabUnselectedColor(),
            fontSize = if (selected) 24.sp else 16.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
//标签组件
@Composable
fun CBasicTabRow(state: PagerState, titles:List<String>) {
    // The indicator and divider are empty, so only the text's colour, size and weight show the
    // selected tab.
    ScrollableTabRow(
        selectedTabIndex = state.currentPage,
        containerColor = Color.White,
        modifier=Modifier.padding(vertical = 4.dp),
        indicator = {},
        divider = {},
        edgePadding = 18.dp
    ){
        // A title's list position becomes its page index, so title i scrolls the pager to page i.
        titles.forEachIndexed { index, label ->
            CBasicTab(index,label,state)
        }
    }
}

@Composable
@Preview
fun CBasicTabRowPreview() {
    val pagerState =
        rememberPagerState(initialPage = 0, pageCount = { 2 })
    CBasicTabRow(pagerState, listOf("资料","圈子"))
}
