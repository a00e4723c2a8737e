/*
 * Shows a full-screen preview of one or more media items that fades in over the host UI, pages
 * through them sideways, and closes on back press, on a tap on an image, or on the back text. The
 * `String` entry point splits a comma-joined model into a list and passes it to the list entry
 * point. That entry point wraps a pager and a bottom bar in a `Scaffold`. Each page either shows a
 * video item plainly or shows a zoomable image that dismisses on tap. The bottom bar passes the
 * pager's current page to `onSure`. Visibility, start page, button text and callbacks all come
 * from `ImagePreviewPageViewState`.
 */
package com.evnomex.danbao.ui.page.widget

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extension.clickableLimit
import app.extension.clickableNoRipple
import app.extension.isVideoFile
import app.extension.clickableLimit as singleClick
import app.ui.widget.ImagePreviewPageViewState
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import github.leavesczy.matisse.R
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable
internal fun ImagePreviewView(pageViewState: ImagePreviewPageViewState) {
    val data = pageViewState.model
    // 多张图处理
    if (data is String) {
        // A model of "a.jpg,b.jpg" gives two pages, and a model with no comma gives one page.
        val pathList = data.split(",")
        ImagePreviewView(pathList, pageViewState)
    } else {
        // Any other model, including null, is wrapped as a single page.
        ImagePreviewView(listOf(data), pageViewState)
    }

}

@Preview
@Composable
private fun ImagePreviewPreview() {
    val pageViewState = ImagePreviewPageViewState(
        visible = true,
        sureButtonClickable = true,
    )
    // Three entries let the preview render the pager with three pages plus the bottom bar.
    ImagePreviewView(listOf("", "", ""), pageViewState)
}

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
internal fun ImagePreviewView(data: List<Any?>, pageViewState: ImagePreviewPageViewState) {
    // An empty list keeps the content hidden, so `data[page]` in the pager is never read from an
    // empty list. Fade in and fade out both take 250 ms.
    AnimatedVisibility(
        visible = pageViewState.visible && data.isNotEmpty(),
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 250
            )
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = 250
            )
        )
    ) {
        // While shown, back calls `onDismissRequest` instead of leaving the screen. During the
        // exit fade `visible` is already false, so back is no longer intercepted.
        BackHandler(enabled = pageViewState.visible, onBack = pageViewState.onDismissRequest)
        // The pager state lives only while the animated content is composed, so each reopening
        // starts again at `initialPage`. `pageCount` reads `data.size` lazily, so the pager
        // follows the list's length.
        val rememberPagerState = rememberPagerState(
            initialPage = pageViewState.initialPage,
            pageCount = { data.size }
        )
        // Zero insets make the `Scaffold` report no padding. Pages then draw edge to edge, and the
        // bottom bar adds the navigation bar padding itself.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = colorResource(id = R.color.matisse_preview_page_background_color),
            contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
        ) { paddingValues ->
            ImagePreviewViewContent(rememberPagerState, data, pageViewState, paddingValues)
        }
    }
}

@Composable
private fun ImagePreviewViewContent(
    pagerState: PagerState,
    data: List<Any?>,
    pageViewState: ImagePreviewPageViewState,
    paddingValues: PaddingValues
) {
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // One extra page is composed on each side of the visible one, so the next image can begin
        // loading before the user swipes to it.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize(), beyondViewportPageCount = 1) { page ->
            PreviewPage(data[page], pageViewState)
        }
        // `currentPage` is read at each composition, so `onSure` receives the page that is mostly
        // on screen after a swipe.
        BottomController(
            modifier = Modifier.align(Alignment.BottomCenter),
            visible = pageViewState.showBottomController,
            pageViewState = pageViewState,
            pageIndex = pagerState.currentPage,
            onSure = pageViewState.onSure
        )
    }
}

@Composable
private fun PreviewPage(
    model: Any?,
    pageViewState: ImagePreviewPageViewState
) {
    val context = LocalContext.current
    // Video entries are detected only for `String` models. They get no zoom, no scroll and no
    // tap-to-dismiss.
    if (model is String && model.isVideoFile()) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            AsyncImage(
                model = model,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
    } else {
        // `FillWidth` scales the image to the screen width, and vertical scrolling lets a tall
        // image be read past the screen height.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // The zoom state needs the content size to limit panning. `onSuccess` supplies the
            // painter's intrinsic size once the image has loaded. That lambda is remembered per
            // `zoomState`, so recomposition reuses the same instance.
            val zoomState = rememberZoomState()
            // `zoomable` comes before the click modifier. A tap goes through `clickableLimit` with
            // an interval of 300 and then dismisses the preview.
            AsyncImage(
                model = model,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .zoomable(zoomState = zoomState)
                    .clickableLimit(
                        interval = 300,
                        onClick = {
                            pageViewState.onDismissRequest()
                        }
                    ),
                contentScale = ContentScale.FillWidth,
                onSuccess = remember(zoomState) {
                    { state: AsyncImagePainter.State.Success ->
                        zoomState.setContentSize(state.painter.intrinsicSize)
                    }
                }
            )
        }
    }
}

@Composable
private fun BottomController(
    modifier: Modifier,
    visible: Boolean,
    pageViewState: ImagePreviewPageViewState,
    pageIndex: Int,
    onSure: (pageIndex: Int) -> Unit
) {
    // The empty click handler makes the bar a pointer target, so taps on it do not fall through to
    // the image beneath. The bar enters from twice its own height below (a 112 px bar starts 224
    // px down) and exits by one height, both linear over 100 ms.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.clickableNoRipple {

        },
        enter = slideInVertically(animationSpec = tween(
            durationMillis = 100,
            easing = LinearEasing
        )) { it * 2 },
        exit = slideOutVertically(animationSpec = tween(
            durationMillis = 100,
            easing = LinearEasing
        )) { it }
    ) {
        // Because `navigationBarsPadding` comes before `height`, the bar is 56 dp plus the
        // navigation bar inset. The background is applied first, so it also covers the inset.
        Box(
            modifier = Modifier
                .background(
                    colorResource(id = R.color.matisse_preview_page_bottom_navigation_bar_background_color)
                )
                .navigationBarsPadding()
                .fillMaxWidth()
                .height(56.dp)
        ) {
            // `fillMaxHeight`, then 24 dp padding, then `wrapContentSize` gives a full-height
            // touch area, with the text centred inside it.
            Text(
                text = stringResource(id = R.string.matisse_back),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .singleClick(onClick = pageViewState.onDismissRequest)
                    .fillMaxHeight()
                    .padding(horizontal = 24.dp)
                    .wrapContentSize(align = Alignment.Center),
                color = colorResource(id = R.color.matisse_preview_page_back_text_color),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            Text(
                text = pageViewState.sureButtonText,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .then(if (pageViewState.sureButtonClickable) Modifier.singleClick(onClick = {
                        onSure(pageIndex)
                    }) else Modifier)
                    .fillMaxHeight()
                    .padding(horizontal = 24.dp)
                    .wrapContentSize(align = Alignment.Center),
                color = colorResource(
                    id = when (pageViewState.sureButtonClickable) {
                        true -> R.color.matisse_sure_text_color
                        false -> R.color.matisse_sure_text_color_if_disable
                    }
                ),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
