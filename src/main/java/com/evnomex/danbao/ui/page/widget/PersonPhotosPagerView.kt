/*
 * Shows a horizontally swipeable image carousel at a fixed 5:4 width-to-height ratio, with a
 * centred row of dots near the bottom marking the current page. One pager state drives both parts:
 * its page count follows the size of the photo list, and its current page picks which dot is
 * coloured. Each page loads its photo through ImageRequestFactory, and clicks pass the page index
 * to onPageClick.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil3.compose.AsyncImage
import com.evnomex.danbao.R
import app.extension.clickableLimit
import image.ImageRequestFactory
import app.ui.theme.AppColors

/**
 * 横向轮播图片 + 页码指示器
 *
 * @param photos 图片列表
 * @param onPageClick 页点击回调（参数为页下标）
 */
@Composable
fun PersonPhotosPagerView(
    photos: List<Any> = emptyList(),
    onAction: () -> Unit = {},
    onCallback: () -> Unit = {},
    onPageClick: (index: Int) -> Unit = {},
) {
    // aspectRatio takes width over height, so a 360dp wide carousel is 288dp tall.
    val myModifier = Modifier
        .fillMaxWidth()
        .aspectRatio(1.25f)
    ConstraintLayout(modifier = myModifier) {
        // The page count is a lambda reading photos.size, so the pager follows changes to the
        // list; an empty list gives zero pages and no dots.
        val pagerState = rememberPagerState(initialPage = 0) { photos.size }
        val (pagerRef, indicatorRef, spareRef, reserveRef) = createRefs()
        HorizontalPager(state = pagerState) { page ->
            Surface(modifier = Modifier.fillMaxSize()) {
                // The pager only creates pages from 0 to photos.size minus one, so photos[page]
                // stays in range.
                AsyncImage(
                    model = ImageRequestFactory.create(
                        photos[page],
                        LocalContext.current,
                        null,
                        R.mipmap.home_datu_pic
                    ),
                    contentDescription = null,
                    // 点击间隔限制为 300 毫秒
                    modifier = Modifier.clickableLimit(300) { onPageClick(page) },
                    contentScale = ContentScale.Crop
                )
            }
        }
        // 页码指示器：底部对齐（留 32dp 边距）
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(indicatorRef) {
                    bottom.linkTo(parent.bottom, 32.dp)
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // One dot is drawn per page. With three photos on the second page, the middle dot is
            // coloured and the other two are white.
            for (i in 0 until pagerState.pageCount) {
                val color =
                    if (pagerState.currentPage == i)
                        AppColors.primary()
                    else
                        Color.White
                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(CircleShape)
                        .background(color)
                        .size(6.dp)
                )
            }
        }
    }
}

/**
 * 预览方法
 */
@Preview
@Composable
fun PersonPhotosPagerPreview() {
    // With the default empty list, the preview shows an empty 5:4 area with no pages and no dots.
    PersonPhotosPagerView()
}
