/*
 * Shows a swipeable full-size pager of preview items with a page counter pinned to the bottom.
 * Each page passes its item, together with viewState's image loader and request, to LoadContent
 * inside ImageInteraction, and a tap on any page calls viewState.dismissAction. The counter reads
 * pagerState.currentPage, so it changes as the user swipes.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Visibility
import app.ui.widget.ImagePreviewPageViewState

class ImagePreviewContent(private val pagerState: PagerState, private val items: List<Any>, private val viewState: ImagePreviewPageViewState) :
    @Composable
    (padding: PaddingValues) -> Unit {

    @Composable
    private fun composeContent(padding: PaddingValues) {

        // beyondViewportPageCount of 1 keeps one extra page composed beyond the visible one, so a
        // neighbouring image can already be loading before it is swiped in.
        ConstraintLayout(content = {

            HorizontalPager(modifier = Modifier.fillMaxSize(), beyondViewportPageCount = 1, state = pagerState) { page ->

                val data = items[page]
                // The item is looked up as items[page], so the pager's page count must not exceed
                // items.size.
                ImageInteraction(Modifier,
                    loadContent = {
                        LoadContent(data, viewState.imageLoader, viewState.imageRequest, it)
                    },
                    onClick = {
                        viewState.dismissAction()

                    }
                )

            }


            val title = "${pagerState.currentPage + 1} / ${items.size}"

            Text(text = title, modifier = Modifier.constrainAs(createRef()) {
                bottom.linkTo(parent.bottom)
                centerHorizontallyTo(parent)
                // With currentPage 1 and five items the text reads "2 / 5"; a single-item list
                // hides it with Gone rather than showing "1 / 1".
                visibility = if (items.size == 1) Visibility.Gone else Visibility.Visible
            }, color = Color(0xFF989898), fontSize = 12.sp)

        }, modifier = Modifier
            .fillMaxWidth())

    }

    @Composable
    override fun invoke(padding: PaddingValues) {
        composeContent(padding)
    }

}
