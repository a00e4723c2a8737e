/*
 * Shows a list of circle cards under a photo header that slides up as the list scrolls. Once the
 * header is fully slid up, a white top bar with a title and a back action appears. One offsetPx
 * state drives all of this: a nested-scroll connection on the outer Box updates it from scroll and
 * fling events, and the header Box reads it to shift itself. The list reserves room for the header
 * through a padding value computed by calculateCollapsedHeight.
 */
package com.evnomex.danbao.ui.page

import ui.widget.CTopAppBarLayout

import app.ui.widget.FanNumberView

import logging.logDebug
import logging.logDebugWithDefaults

import app.ui.theme.AppThemeColor

import com.evnomex.danbao.ui.page.widget.PersonPhotosPagerView

import com.evnomex.danbao.ui.widget.CBasePage

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import kotlin.math.abs
import kotlin.math.roundToInt

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun MySocialCircleScreenSample2(nav: NavController) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // 300 dp of photos plus the 64 dp counter row give maxHeight of 364 dp, the header's full
    // height.
    val photosHeight = 300.dp
    val collapsedHeight = 64.dp
    val maxHeight = photosHeight + collapsedHeight

    // Vertical header shift in pixels. 0 means fully shown, negative values move it up, and it
    // never goes below -topBarHeightPx.
    var offsetPx by remember { mutableStateOf(0f) }

    val density = LocalDensity.current
    val topHeight = WindowInsets.statusBars.asPaddingValues().apply { logDebug(this.calculateTopPadding(), "statusBars") }
    // How far the header may travel: its full height minus the 54 dp bar and the status bar inset,
    // so the part left showing matches the bar drawn at full collapse. At density 3 with a 24 dp
    // inset this is 1092 - 162 - 72 = 858 px.
    val topBarHeightPx = density.run { (maxHeight.roundToPx().toFloat() - 54.dp.roundToPx()-topHeight.calculateTopPadding().roundToPx())
    }
    val listState = rememberLazyListState()

    // 计算展开状态下图片高度
    val density1 = LocalDensity.current
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues()
    // offsetPx is read inside derivedStateOf, so the padding is recomputed when the offset
    // changes. topBarHeightPx and maxHeight stay at their first-composition values.
    val collapsedHeight1 = remember {
        derivedStateOf {
            calculateCollapsedHeight(
                offsetPx,
                topBarHeightPx,
                maxHeight
            )
        }
    }

    // Built once and kept by remember, so it keeps the first topBarHeightPx. It reads and writes
    // offsetPx through the state delegate, so later offset changes are seen.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {

            override suspend fun onPreFling(available: Velocity): Velocity {
                return super.onPreFling(available)
            }

            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y

                val newOffset = offsetPx + delta
                // A downward drag while the list is past its first item leaves the header in
                // place, so the header only comes back near the top of the list.
                if (delta > 0 && listState.firstVisibleItemIndex > 0) {
                    // 向下滑动
                } else {
                    // Clamps the new offset to the allowed range. With the 858 px example, an
                    // offset of -800 and a delta of -100 give -900, which is clamped to -858.
                    offsetPx = newOffset.coerceIn(-topBarHeightPx, -0f)
                }
                // Nothing is consumed, so the list scrolls by the full delta while the header
                // moves.
                return Offset.Zero
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                // If the list cannot scroll backward, it is at its start, so the header snaps
                // fully open once the fling ends.
                if (!listState.canScrollBackward) {
                    offsetPx = -0f
                }

                return super.onPostFling(consumed, available)
            }
        }
    }
    CBasePage(statusBarColor = AppThemeColor, backgroundColor = AppThemeColor) {
        // The connection sits on the parent so that it sees the list's scroll deltas before the
        // list consumes them.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .nestedScroll(nestedScrollConnection)
        ) {


            // 列表内容
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(top = collapsedHeight1.value),
                modifier = Modifier
                    .background(Color.White).fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Ten cards are shown, and only the first gets true as its last argument.
                items(10) { index ->
                    SocialCircleCard2(
                        ""
                    , "", "2", 12,
                        {
                    }, index == 0)
                }
            }

            // 顶部图片
            Box(
                modifier = Modifier
                    .height(maxHeight)
                    .offset { IntOffset(0, offsetPx.roundToInt()) }
            ) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    PersonPhotosPagerView()
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .height(collapsedHeight)
                    ) {
                        FanNumberView(0, 0, 0)
                    }

                }

                // Exact float comparison works here because coerceIn returns the bound itself when
                // clamping, so this is true only at full collapse.
                if (abs(offsetPx) == topBarHeightPx) {
                    val statusBarPadding = WindowInsets.statusBars.asPaddingValues()
                    statusBarPadding.apply { logDebugWithDefaults(this.calculateTopPadding()) }
                    // Aligned to the bottom of the shifted header, its 54 dp plus the inset covers
                    // the strip of header still inside the outer Box.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .height(54.dp+statusBarPadding.calculateTopPadding())
                            .fillMaxWidth()
                            .background(Color.White),
                        contentAlignment = Alignment.BottomCenter
                    ) {

                        // The back action pops the navigation back stack.
                        CTopAppBarLayout(title = "我的圈子",   Color.White, onBackClick = {
                            nav.popBackStack()
                        }, navController = nav)
                    }
                }
            }
        }
    }


}

/**
 * Returns expandedHeight unchanged whatever the offset, so the list's top padding stays at the
 * full header height.
 */
private fun calculateCollapsedHeight(
    offsetPx: Float,
    topBarHeightPx: Float,
    expandedHeight: Dp
): Dp {
    val progress = (abs(offsetPx) / topBarHeightPx).coerceIn(0f, 1f)
    return expandedHeight
}


@Composable
fun MySocialCircleListView2(
) {
    val coroutineScope = rememberCoroutineScope()

}
