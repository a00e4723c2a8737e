package com.evnomex.danbao.ui.page

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.extension.logDebug
import app.ui.page.SocialCircleSample1Lambdas
import app.ui.theme.defaultTitleColor
import app.ui.widget.FanNumberView
import com.evnomex.danbao.ui.page.widget.PersonPhotosPagerView
import com.evnomex.danbao.ui.widget.CBasePage
import kotlin.math.abs
import kotlinx.coroutines.launch

@Preview
@Composable
fun MySocialCircleListPreview() {
    MySocialCircleListView()
}

@Composable
fun MySocialCircleListView() {
    val scope = rememberCoroutineScope()
    LazyColumn(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(10, itemContent = SocialCircleSample1Lambdas.itemLambda)
    }
}

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun MySocialCircleScreenSample1(nav: NavController) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // 1 means fully expanded and 0 means fully collapsed. This value drives both the header height
    // and its alpha.
    var progress by remember { mutableStateOf(1f) }
    val topHeight = 64.dp
    // The range includes the fan-number row, so a full collapse hides both the pager and that row.
    val scrollRange = 300.dp + topHeight
    val maxScrollPx = LocalDensity.current.run {
        scrollRange.roundToPx()
    }
    val listState = rememberLazyListState()
    // Collapses the header by consuming scroll until the accumulated offset reaches the full range
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            var offset = 0f
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Scroll deltas pile up here, and the sum is capped at 0 so dragging down can
                // never push the header past fully expanded. Negative values mean the header is
                // collapsing.
                offset = (offset + available.y).coerceAtMost(0f)
                // This is the collapse fraction from 0 down to -1. It is not clamped here, so it
                // can drop below -1. For example, at density 3 maxScrollPx is 1092 (364dp), so an
                // offset of -546 gives -0.5.
                val max = offset / maxScrollPx
                scope.launch {
                    // The ratio is clamped before use, so progress stays within 0..1. In the
                    // example above, -0.5 gives progress 0.5, which means header height 182dp and
                    // alpha 0.5.
                    progress = 1 - abs(max.coerceIn(-1f, 0f))
                }
                // Scroll is consumed only while the header is partly collapsed. When it is fully
                // expanded (0) or fully collapsed (-1 or below), the list receives the scroll
                // instead.
                if (max > (-1f) && max < 0f) {
                    logDebug("consume")
                    return Offset(0f, available.y)
                }
                return Offset.Zero
            }
        }
    }
    CBasePage(
        pageColor = Color.White,
        topBar = {
            fun navigateBack(controller: NavController) {
                controller.popBackStack()
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .nestedScroll(nestedScrollConnection),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    modifier = Modifier
                        .height(scrollRange * progress)
                        .graphicsLayer(
                            alpha = progress
                        ),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    PersonPhotosPagerView()
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .height(topHeight),
                        contentAlignment = Alignment.TopStart
                    ) {
                        FanNumberView(0,0, 0)
                    }

                }
                MySocialCircleListView()
            }
        }
    )
}
