/*
 * Renders an image preview inside a ConstraintLayout scope: a full-size horizontal pager of
 * images, a row of page-indicator dots along the bottom, and a bottom controller. invoke writes
 * recomposeTrigger, saves the scope's helper hash, resets the scope and creates new references
 * before emitting children. If the helper hash differs afterwards, it registers sideEffect to run
 * once the composition is applied.
 */
package com.evnomex.danbao.ui.page.widget

import model.ImagePreviewViewState
import app.ui.theme.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

class PreviewPageContent(
    private val recomposeTrigger: MutableState<Unit>,
    private val layoutScope: ConstraintLayoutScope,
    private val index: Int,
    private val sideEffect: () -> Unit,
    private val pagerState: PagerState,
    private val images: List<*>,
    private val viewState: ImagePreviewViewState
) : @Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        recomposeTrigger.value = Unit
        // Saved before reset and before any child is built, so the comparison at the end can show
        // whether building the children changed the helpers.
        val helpersHashCode = layoutScope.helpersHashCode
        layoutScope.reset()
        with(layoutScope) {
            // Refs are created after reset so each composition constrains children against fresh
            // references.
            val (pagerRef, row, controllerRef) = createRefs()
            val modifier = with(ClickLimitModifier(300L)) {
                Modifier
                    .fillMaxSize()
                    .clickableLimit()
            }
            // Each key combines the page index with its image, so every pager key is unique.
            HorizontalPager(
                pagerState,
                modifier,
                pageSpacing = 20.dp,
                verticalAlignment = Alignment.CenterVertically,
                key = { "$it:${images[it]}" },
                pageContent = PagerItemContent(images, viewState)
            )
            run {
                val modifier =
                    Modifier
                        .fillMaxWidth()
                        .constrainAs(row) {
                            bottom.linkTo(parent.bottom)
                        }
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // One dot per page. The current page's dot uses the primary color and all
                    // others are white, so with 4 pages on page 2 the third dot is highlighted.
                    // The dots are redrawn whenever currentPage changes.
                    for (page in 0 until pagerState.pageCount) {
                        val color =
                            if (pagerState.currentPage == page) AppColors.primaryColor() else Color.White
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

            // Visibility, current page and sureAction are read here, in this composition, so
            // bottomController receives the values from the same pass as the dots.
            val bottomControllerVisible = viewState.bottomControllerVisible
            val currentPage = pagerState.currentPage
            val sureAction = viewState.sureAction
            // Linked to the parent's bottom like the indicator row, so both sit on the same bottom
            // edge.
            val controllerModifier = Modifier.constrainAs(controllerRef) {
                bottom.linkTo(parent.bottom)
            }
            bottomController(
                controllerModifier,
                bottomControllerVisible,
                viewState,
                currentPage,
                sureAction
            )
        }
        // sideEffect is scheduled only when the helpers changed while the children were built. If
        // they did not change, no effect is registered.
        if (layoutScope.helpersHashCode != helpersHashCode) {
            SideEffect(sideEffect)
        }
    }
}
