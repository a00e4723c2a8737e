/*
 * Builds a Compose screen that lists one user's circle entries in pages, inside a bottom-sheet
 * layout with pull-to-refresh. Paged data flows from model.vipPaging through
 * collectAsLazyPagingItems into a LazyColumn, and the same paging items drive both the refresh
 * indicator and the refresh action. Image and like clicks go back to the view model as UiAction
 * values through dispatch. ImagePreviewView reads model.dialogState and is composed after the
 * page.
 */
package app.ui.page

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.evnomex.danbao.ui.page.widget.CircleListItemUserView
import com.evnomex.danbao.ui.page.widget.ImagePreviewView
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.viewmodel.SocialCircleViewModel
import com.evnomex.danbao.viewmodel.UiAction
import app.ui.widget.PullToRefreshWidget
import app.ui.widget.addLoadStateToList
import model.Gender
import pulltorefresh.rememberRefreshState
import ui.widget.BottomSheetContent2ItemData
import ui.widget.CModalBottomSheetLayout2
import ui.widget.CTopAppBarLayout

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter", "FlowOperatorInvokedInComposition")
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun SocialCircleUserScreen(
    nav: NavController,
    model: SocialCircleViewModel = hiltViewModel(),
) {
    val containerColor = Color.White
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    //pagging
    val lazyPagingItems = model.vipPaging.collectAsLazyPagingItems()
    // Remembered outside the content lambda, so the scroll position survives recomposition of the
    // page.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // With skipHalfExpanded set to true, the sheet moves only between Hidden and fully expanded
    // and never stops halfway.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )


    LaunchedEffect(key1 = context) {
    }

    // Handed to CBasePage as its content slot, so the sheet, refresh wrapper and list all sit
    // below the top bar.
    val content = @Composable {
        CModalBottomSheetLayout2(
            state = sheetState,
            items = listOf(
                BottomSheetContent2ItemData(
                    text = "删除动态",
                    onClick = {}
                ),
                BottomSheetContent2ItemData(text = "拉黑", onClick = {})
            )
        ) {
            //pulltoresh
            val refreshState =
                rememberRefreshState(refreshing = lazyPagingItems.loadState.refresh is LoadState.Loading)

            // Pulling calls refresh() on the paging items. The indicator stays visible while
            // loadState.refresh is Loading and hides once that load finishes or fails.
            PullToRefreshWidget(refreshState, { lazyPagingItems.refresh() }) {
                LazyColumn(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxSize(),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // itemCount is also 0 before the first page arrives, so the empty state
                    // appears during the first load as well as when the result is empty.
                    if (lazyPagingItems.itemCount == 0) {
                        item {
                            SocialCircleUserComposables.emptyStateLambda(this)
                        }
                    } else {
                        // Each row is keyed by it.value.id so its composition state follows the
                        // entry when pages shift. LazyColumn rejects duplicate keys, so ids must
                        // be unique across all loaded pages.
                        items(lazyPagingItems.itemCount,
                            key = lazyPagingItems.itemKey {
                                it.value.id
                            }, contentType = lazyPagingItems.itemContentType { "MyPagingItems" }) {
                            // Indexing here also tells Paging which position is being read, which
                            // is what prompts it to load more pages. A null slot is a placeholder
                            // and draws nothing.
                            lazyPagingItems[it]?.let {
                                CircleListItemUserView(
                                    it,
                                    onImageClick = { v, v1 ->
                                        model.dispatch(
                                            UiAction.OnDynamicImageClick(
                                                v,
                                                v1
                                            )
                                        )
                                    },
                                    onLikeChange = {
                                        model.dispatch(
                                            UiAction.OnLikeOrCancelLikeUserDynamicClick(
                                                it
                                            )
                                        )
                                    }
                                )
                            }
                        }
                        // Sits only in the non-empty branch, so load-state rows are added to the
                        // list only once at least one item exists.
                        addLoadStateToList(scope, lazyPagingItems)
                    }

                }
            }
        }

    }




    // A model.sex that is not the exact name of a Gender constant gives male.
    CBasePage(
        backgroundColor = containerColor,
        topBar = {
            CTopAppBarLayout(
                title = Gender.of(model.sex).label + "的圈子",
                backgroundColor = Color.White,
                navController = nav,
                onBackClick = {
                    nav.popBackStack()
                }
            )
        },
        content = content
    )
    // Composed after CBasePage, so the preview is drawn above the page content.
    ImagePreviewView(model.dialogState)
}

@Composable
@Preview
fun SocialCircleUserScreenPreview() {
    val navController = rememberNavController()
    // The preview builds the view model directly with an empty SavedStateHandle and the preview
    // context, instead of getting it through Hilt.
    val mock = SocialCircleViewModel(SavedStateHandle(), LocalContext.current)
    SocialCircleUserScreen(navController, mock)
}
