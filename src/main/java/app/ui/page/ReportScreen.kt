/*
 * Renders a report form with selectable reason chips, a free-text description, an image picker
 * with upload, and a bottom action button. The screen keeps no state of its own: everything shown
 * is read from model.reportState, and every user input is sent to the model as a PublishAction2
 * through dispatch. The new values appear only after the model updates that state and Compose
 * recomposes. One snackbarHostState is shared by the page scaffold and the upload widget, so the
 * upload widget's messages appear in this page's host. The model is marked ready once when the
 * screen first enters composition.
 */
package app.ui.page

import app.ui.theme.AppColors
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.extension.storagePermission
import com.evnomex.danbao.ui.page.widget.CRequestPermissionUploadImagesView as UploadImagesView
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.viewmodel.PublishAction2
import com.evnomex.danbao.viewmodel.ReportViewModel
import ui.widget.CTopAppBarLayout
import ui.widget.wrapWithContent

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReportScreen(
    nav: NavController,
    userId: String,
    model: ReportViewModel = hiltViewModel()
) {
    // Selection is found by comparing strings with selectReason, so a chip is highlighted only if
    // its text exactly equals the stored reason. If selectReason matches none of these entries, no
    // chip is highlighted.
    val reasons = listOf("传播色情、暴力、反动等不良信息", "广告", "诈骗", "其他")
    // Captured here because storagePermission further down is read from the Context, not from the
    // model.
    val context = LocalContext.current
    // The Unit key makes this run only on first composition, not on every recomposition. The
    // isReady check stops markReady from running again when the screen is recomposed from scratch
    // while the same view model instance is still alive.
    LaunchedEffect(Unit) {
        if (!model.isReady())
            model.markReady()
    }
    // The snackbar host reads the same snackbarHostState that is passed to the upload widget, so
    // both use one message queue.
    CBasePage(
        backgroundColor = Color.White,
        topBar = {
            CTopAppBarLayout("举报", Color.White, navController = nav)
        },
        snackbarHost = {
            SnackbarHost(hostState = model.snackbarHostState)
        }
    ) {
        // The two weighted children split the height 88 to 12. With 800dp free, the scrolling form
        // gets exactly 704dp and the button area gets at most 96dp.
        Column(modifier = Modifier
            .fillMaxSize()
            .background(Color.White)) {
            // fill stays at its default of true, so this column takes its whole weighted share
            // even when the form content is shorter. Overflowing content scrolls inside it.
            Column(modifier = Modifier
                .weight(88f)
                .verticalScroll(rememberScrollState())) {
                Text(
                    text = "选择举报原因", modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.surface())
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    color = AppColors.onSurface(),
                    style = MaterialTheme.typography.bodyMedium
                )
                wrapWithContent {
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 18.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Background, selected state and text colour all come from the same
                        // equality test, so exactly one chip looks selected whenever selectReason
                        // matches a reason.
                        reasons.forEach { reason ->
                            Box(
                                modifier = Modifier
                                    .background(
                                        if (reason == model.reportState.selectReason) {
                                            // The background is applied before the padding, so the
                                            // rounded fill also covers the 12dp side padding.
                                            // widthIn then bounds only the inner width, which puts
                                            // the whole chip between 74dp and 324dp wide.
                                            AppColors.primaryContainer()
                                        } else AppColors.surface(),
                                        shape = RoundedCornerShape(24.dp)
                                    )
                                    .padding(horizontal = 12.dp, vertical = 0.dp)
                                    .widthIn(50.dp, 300.dp) // 控制宽度限制
                                    .height(30.dp)
                                    .selectable(
                                        selected = (reason == model.reportState.selectReason),
                                        onClick = {
                                            model.dispatch(
                                                PublishAction2.UpdateSelectReason(
                                                    reason
                                                )
                                            )
                                        },
                                        role = Role.RadioButton
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                // White text is used only on the selected chip's primaryContainer
                                // fill. Unselected chips use onSurface on surface.
                                Text(
                                    text = reason,
                                    color = if (reason == model.reportState.selectReason) {
                                        Color.White
                                    } else AppColors.onSurface(),
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                    }
                }

                Text(
                    text = "为帮助审核人员尽快处理，可以补充详细的举报说明", modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.surface())
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    color = AppColors.onSurface(),
                    style = MaterialTheme.typography.bodyMedium
                )
                wrapWithContent {
                    // This is a controlled field: it shows only model.reportState.content. Each
                    // keystroke dispatches UpdateContent, and the typed text appears only after
                    // the model writes it back to the state.
                    TextField(
                        value = model.reportState.content,
                        onValueChange = {
                            model.dispatch(
                                PublishAction2.UpdateContent(
                                    it
                                )
                            )
                        },
                        placeholder = ReportComposables.descriptionLambda,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        minLines = 6,
                        maxLines = 12,
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.White,
                            focusedIndicatorColor = Color.White,
                            unfocusedIndicatorColor = Color.White
                        )
                    )
                }

                Text(
                    text = "涉及微信、QQ等其他平台取证请上传图片(最多可传4张)", modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.surface())
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    color = AppColors.onSurface(),
                    style = MaterialTheme.typography.bodyMedium
                )
                wrapWithContent {
                    // The permission value is passed as checkPermisson. The snackbarMessage
                    // explains to the user why storage access is requested.
                    val uploadFirstImagePermission = context.storagePermission
                    // data and maxCount come straight from state. onLaunched asks the album for
                    // only the remaining slots, for example maxImageCount 4 with 1 image already
                    // added gives count 3. Picked photos go back through onSelectedPhotosResult
                    // and are dispatched as UploadImagesToQiniu.
                    UploadImagesView(
                        data = model.reportState.images,
                        maxCount = model.reportState.maxImageCount,
                        showDelete = true,
                        snackbarHostState = model.snackbarHostState,
                        checkPermisson = uploadFirstImagePermission,
                        snackbarMessage = "读取/存储权限使用说明：用于用户取证附件图片的选择及上传",
                        onDelete = { index ->
                            model.dispatch(
                                PublishAction2.ImageItemDeleteClick(index)
                            )
                        },
                        onClick = { index ->
                            model.dispatch(
                                PublishAction2.ImageItemClick(index)
                            )
                        },
                        onLaunched = { uploadLauncher ->
                            model.dispatch(
                                PublishAction2.OpenAlbum(
                                    count = model.reportState.maxImageCount - model.reportState.images.size,
                                    uploadLauncher
                                )
                            )
                        },
                        onSelectedPhotosResult = { newIm ->
                            model.dispatch(PublishAction2.UploadImagesToQiniu(newIm))
                        }
                    )
                }
            }

            // fill is false, so this box may be shorter than its 12 share. It is measured with
            // that share as its upper bound and is centred within it.
            Box(
                modifier = Modifier
                    .weight(12f, false),
                contentAlignment = Alignment.Center
            ) {
                // The 54dp height includes no vertical padding, but the 32dp horizontal padding
                // sits inside fillMaxWidth, which narrows the visible button on both sides. The
                // button label comes from ReportComposables.submitLambda.
                Button(
                    onClick = {
                        model.dispatch(PublishAction2.CancelAction)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(54.dp)
                        .padding(horizontal = 32.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary()),
                    content = ReportComposables.submitLambda
                )
            }
        }
    }
}

/**
 * Builds the view model directly rather than through hiltViewModel, passing an empty
 * SavedStateHandle from createHandle(null, null). That call is a restricted API, which is why
 * RestrictedApi is suppressed here.
 */
@SuppressLint("RestrictedApi")
@Preview
@Composable
fun ReportScreenPreview() {
    // Uses a fresh NavController and the placeholder user id "0", so the preview renders with
    // whatever initial reportState the view model starts with.
    ReportScreen(
        rememberNavController(), "0",
        ReportViewModel(SavedStateHandle.createHandle(null, null))
    )
}
