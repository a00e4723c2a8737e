/*
 * Hosts the person detail screen. It obtains the view model, marks it ready once, and wraps
 * PersonDetailContent in a modal bottom sheet offering report and block items. A poster dialog is
 * composed only while uiState holds a poster, and closing, dismissing or tapping it all lead to
 * DeleteAction. The sheet state and scope created here are handed to PersonDetailContent, so its
 * top bar opens this same sheet, and an image preview is composed alongside using the same
 * filtered photo list. ActionButtonsUserView draws the two-button bar at the bottom of the page.
 */
package app.ui.page

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.evnomex.danbao.ui.page.widget.ImagePreviewView as ImagePreviewPager
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.PersonalDetailViewModel
import com.evnomex.danbao.viewmodel.ViewAction
import app.ui.widget.CPersonDetailActionButton
import app.ui.widget.bitmapDialog
import app.state.UiEvent
import app.ui.theme.AppColors
import ui.widget.BottomSheetContent2ItemData
import ui.widget.CModalBottomSheetLayout2

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun PersonDetailUserScreen(
    nav: NavController,
    id: Int,
    model: PersonalDetailViewModel = hiltViewModel()
) {

    // Captured for SharePosterToWx, which receives the context when the poster is tapped with
    // showType 1.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts hidden, and with half expansion skipped, show() goes straight to the fully expanded
    // state.
    val sheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
    // Keyed on Unit, so it runs once each time this composable enters composition. The isReady
    // check skips markReady when the model was already marked.
    LaunchedEffect(key1 = Unit){
        if(!model.isReady()){
            model.markReady()
        }
    }
    //弹窗
    model.uiState.poster?.let { it ->
        bitmapDialog(
            model.uiState.showOpenVipDialog,
            it,
            onImageClick = {
                if(model.uiState.showType == 1){
                    // When showType is 1, the poster is shared first and DeleteAction runs from
                    // the share callback, after sharing completes. Otherwise DeleteAction is
                    // dispatched at once and a follow event tagged "member" is posted.
                    model.dispatch(ViewAction.SharePosterToWx(context){
                        model.dispatch(ViewAction.DeleteAction)
                    })
                }else{
                    model.dispatch(ViewAction.DeleteAction)
                    FlowBus.instance.postAnnotated(scope, UiEvent.FansFocusEvent("member"))
                }
            },
            onCloseClick ={
                model.dispatch(ViewAction.DeleteAction)
            },
            onDismiss = {
                model.dispatch(ViewAction.DeleteAction)
            }
        )

    }

    // The sheet layout sits inside the page wrapper, so the sheet overlays the detail content and
    // not the poster dialog or image preview.
    CBasePage(Modifier, true, true, backgroundColor = Color.White) {
        CModalBottomSheetLayout2(
            state = sheetState,
            items = listOf(
                BottomSheetContent2ItemData("举报", {
                    // userid.toString() on a null user yields the text "null", which is then what
                    // goes into the bundle. The route string keeps its {userId} placeholder, and
                    // the value travels only in the bundle.
                    FlowBus.instance.postAnnotated(
                        scope,UiEvent.OpenRouteEvent("report/{userId}", bundleOf(
                            "userId" to model.uiState.userInfo?.userid.toString()
                        ) ))
                }),
                BottomSheetContent2ItemData("拉黑", {
                    // The block item dispatches TestAction.
                    model.dispatch(ViewAction.TestAction)
                }),
            )
        ) {
            // A new PersonDetailContent is built on each recomposition, which only allocates a
            // holder for the four references.
            PersonDetailContent(model, nav,scope, sheetState).content()
        }

    }
    val userInfo = model.uiState.userInfo
    // Parsed exactly as in PersonDetailContent, so an index clicked in the pager selects the same
    // photo here.
    val imageList = userInfo?.photoImages?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
    // Composed after CBasePage and driven by model.dialogState, so whether it shows depends on
    // that state and not on the photo list.
    ImagePreviewPager(imageList, model.dialogState)
}
@Preview
@Composable
fun PersonDetailUserScreenPreview() {

}
@Preview
@Composable
fun ActionButtonsUserPreview() {
    // Preview with no-op handlers, showing the follow label.
    ActionButtonsUserView(
        text = "关注",
        modifier = Modifier,
        onFocusClick = { /* 填写预览用的点击事件 */ },
        onContactClick = { /* 填写预览用的点击事件 */ }
    )

}

/**
 * 关注 私信按钮
 */
 @Composable
 fun ActionButtonsUserView(text:String, modifier: Modifier =Modifier,onFocusClick:()->Unit,onContactClick:()->Unit) {
     // Two cells of weight 1 split the row equally, and each centres a 140 dp button. On a 360 dp
     // row each cell is 180 dp wide, leaving 20 dp on either side of its button.
     Row(
         modifier = modifier
             .fillMaxWidth()
             .background(Color.White),
         verticalAlignment = Alignment.CenterVertically,
         horizontalArrangement = Arrangement.Start,
     ) {
         Box(
             modifier = Modifier.weight(1f),
             contentAlignment = Alignment.Center
         ) {
             // Only this button takes its label from the caller, which is how the follow or
             // unfollow text reaches it.
             CPersonDetailActionButton(
                 text = text,
                 onClick = onFocusClick,
                 backgroundColor = Color(0xFFA6D4EE),
                 tintColor = AppColors.actionTextColor(),
                 modifier = Modifier.width(140.dp)
             )
         }
         Box(
             modifier = Modifier.weight(1f),
             contentAlignment = Alignment.Center
         ) {
             // The label here is fixed, and the click goes to whatever onContactClick the caller
             // supplies.
             CPersonDetailActionButton(
                 text = "私信",
                 onClick = onContactClick,
                 backgroundColor = Color(0xFFF3C8DA),
                 tintColor = AppColors.actionTextColor(),
                 modifier = Modifier.width(140.dp)
             )
         }
     }
 }
