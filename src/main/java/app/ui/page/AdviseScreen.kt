/*
 * Builds the page for reporting faults and suggestions: a top bar with a back action, a snackbar
 * host, and a submit button wrapped around a text field and an image uploader. The page reads
 * everything it shows from the view model's uiState. Every user action is sent back through
 * model.dispatch as a ContentEvent. The uploader shares the view model's snackbarHostState, so its
 * messages appear in this page's snackbar host.
 */
package app.ui.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.evnomex.danbao.ui.page.widget.CRequestPermissionUploadImagesView as UploadImagesView
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.viewmodel.AdviseViewModel
import com.evnomex.danbao.viewmodel.ContentEvent
import app.extension.storagePermission
import app.ui.widget.CMutiLineTextField as MultiLineTextField
import ui.widget.buttonLayout
import ui.widget.CTopAppBarLayout
import app.ui.theme.ButtonColor

/**
 * When no model is passed, hiltViewModel() gets the view model from the current
 * ViewModelStoreOwner, so the page's state is kept across recompositions.
 */
@Composable
internal fun AdviseScreen(
    nav: NavController,
    model: AdviseViewModel = hiltViewModel(),
) {
    // The context is read once during composition and used only to pass storagePermission to the
    // uploader.
    val context = LocalContext.current

    // The back button pops one entry off the navigation back stack.
    CBasePage(topBar = {
        CTopAppBarLayout(
            "报告故障和建议",
            navController = nav,
            onBackClick = { nav.popBackStack() },
            backgroundColor = Color.White,
        )
    },
        snackbarHost = {
            SnackbarHost(hostState = model.snackbarHostState)
        }) {
        // The submit button wraps the page content
        buttonLayout(
            ButtonColor,
            text = "提交",
            onClick = {
                model.dispatch(ContentEvent.ResetState)
            },
        ) {
            // With TopStart alignment the text field sits at the top, while the uploader aligns
            // itself to the bottom-left, shifted 20dp right and 30dp up, so it overlaps the lower
            // part of the field.
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                val uiState = model.uiState
                // Setting minLines and maxLines both to 20 fixes the field's height, and input is
                // capped at 200 characters.
                MultiLineTextField(
                    text = uiState.content,
                    modifier = Modifier.padding(16.dp, 24.dp),
                    placeholder = "请描述您使用过程过程中遇到的疑难问题与建议，建议您使用文字加截图，反馈更准确哦。",
                    minLines = 20,
                    maxLines = 20,
                    maxLength = 200,
                    shape = RoundedCornerShape(16.dp),
                    onValueChange = {
                        model.dispatch(ContentEvent.UpdateContent(it))
                    },
                )
                // The number of free slots is read from model.uiState when the album opens, not
                // from the uiState captured at composition: with a maximum of 9 and 3 images, 6
                // can be picked.
                UploadImagesView(
                    data = uiState.images,
                    maxCount = uiState.maxImageCount,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .offset(20.dp, (-30).dp),
                    showDelete = true,
                    snackbarHostState = model.snackbarHostState,
                    checkPermisson = context.storagePermission,
                    snackbarMessage = "读取/存储权限使用说明：用于用户建议附件图片的选择与上传",
                    onClick = {
                        model.dispatch(ContentEvent.OnImageItemClick(it))
                    },
                    onDelete = {
                        model.dispatch(ContentEvent.OnImageItemDeleteClick(it))
                    },
                    onLaunched = {
                        // Remaining free image slots, read when the album is opened
                        model.dispatch(
                            ContentEvent.OpenAlbum(
                                count = model.uiState.maxImageCount - model.uiState.images.size,
                                mediaPickerLauncher = it
                            )
                        )
                    },
                    onSelectedPhotosResult = {
                        model.dispatch(ContentEvent.UploadImagesToQiniu(it))
                    },
                )
            }
        }
    }
}

/**
 * The preview supplies a fresh NavController and leaves the model to the default.
 */
@Composable
@Preview
fun AdviseScreenPreview() {
    AdviseScreen(nav = rememberNavController())
}
