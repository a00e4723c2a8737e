/*
 * Builds the "my circle" page: a top bar that pops the back stack, a bottom sheet with one delete
 * action, the refreshable paged feed inside that sheet layout, and an image preview driven by the
 * view model's dialog state. The paging items, list state, coroutine scope and sheet state are
 * created here once. They are passed down through RefreshableContent and LazyColumnContent to
 * every row. A row tap dispatches the selected entry and opens this sheet, and the delete action
 * then sends model.userState.currentSelectItem.
 */
package app.ui.page

import android.annotation.SuppressLint
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.evnomex.danbao.ui.page.widget.ImagePreviewView
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.viewmodel.SocialCircleViewModel
import com.evnomex.danbao.viewmodel.UiAction
import app.ui.theme.AppColors
import ui.widget.BottomSheetContent2ItemData
import ui.widget.CModalBottomSheetLayout2
import ui.widget.CTopAppBarLayout

/*
 * 社交圈-我的 页面
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun SocialCircleMineScreen(
    nav: NavController,
    model: SocialCircleViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    // The paging items are collected once here and shared by the refresh spinner, the list and
    // every row.
    val items = model.vipItemsPaging.collectAsLazyPagingItems()
    val listState = rememberLazyListState()

    // skipHalfExpanded makes show() go straight from hidden to fully expanded, with no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    LaunchedEffect(context) {
    }


    //CBasePage主页面
    CBasePage(
        backgroundColor = Color.White,
        statusBarColor = AppColors.themeColor(),
        topBar = {
            CTopAppBarLayout(
                title = "我的圈子",
                navController = nav,
                onBackClick = { nav.popBackStack() }
            )
        },
        //主体
        content = {
            CModalBottomSheetLayout2(
                state = sheetState,
                items = listOf(
                    BottomSheetContent2ItemData(
                        text = "删除动态",
                        onClick = {
                            model.dispatch(
                                UiAction.DeleteDynamicClick(model.userState.currentSelectItem)
                            )
                        })
                )
            ) {
                // The same sheetState both drives this layout and is opened by row taps further
                // down, through the scope passed here.
                RefreshableContent(items, listState, model, coroutineScope, sheetState).RefreshableBody()
            }
        }
    )


    // The preview's content comes from model.dialogState, and image taps in the rows dispatch
    // OnDynamicImageClick to this same view model.
    ImagePreviewView(pageViewState = model.dialogState)

}

@Preview
@Composable
fun SocialCircleMineScreenPreview() {
    // The preview builds the view model directly, with an empty SavedStateHandle and the preview
    // context, instead of going through Hilt.
    SocialCircleMineScreen(
        rememberNavController(),
        SocialCircleViewModel(SavedStateHandle.createHandle(null, null), LocalContext.current)
    )
}
