/*
 * Shows a real-person verification page whose single button slides up a bottom sheet offering
 * camera capture or album picking. Each choice checks the matching permission. When it is granted,
 * the Matisse launcher starts at once. When it is not, an indefinite snackbar explains the
 * permission, and tapping its action starts the launcher. Both launchers send their result to a
 * helper that dispatches an UploadRealPersonAuthImage event to the view model. The composable
 * remembers the coroutine scope, sheet state and launchers, and the view model's snackbarHostState
 * is shared by the page's SnackbarHost and both permission prompts.
 */
package app.ui.page

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import ui.widget.CButton
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.image.ZoomableCoilImageEngine
import com.evnomex.danbao.viewmodel.RealPersonAuthEvent
import com.evnomex.danbao.viewmodel.RealPersonAuthViewModel
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseCapture
import github.leavesczy.matisse.MatisseCaptureContract
import github.leavesczy.matisse.MatisseContract
import github.leavesczy.matisse.MediaResource
import github.leavesczy.matisse.MediaStoreCaptureStrategy
import github.leavesczy.matisse.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.theme.AppTheme
import ui.widget.BottomSheetContent2ItemData
import ui.widget.CModalBottomSheetLayout2
import ui.widget.CTopAppBarLayout

/**
 * Registers both activity-result launchers and the sheet state during composition, so the sheet's
 * click handlers can launch them later without re-creating them.
 */
@Composable
internal fun RealPersonAuthScreen(
    nav: NavController,
    model: RealPersonAuthViewModel = hiltViewModel(),
) {
    //底部窗口,打开相机 相册选择
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current


    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // The camera result is nullable; a null result, such as a cancelled capture, returns early and
    // nothing is uploaded.
    val pickCaptureMediaLauncher =
        rememberLauncherForActivityResult(contract = MatisseCaptureContract(),
            onResult = fun(resource: MediaResource?) {
                if (resource == null) {
                    return
                }
                onMediaResourceSelected(model = model, resource = resource)
            })

    // A null or empty album result is dropped here, so onMediaListSelected only ever receives at
    // least one item.
    val pickAlbumMediaLauncher =
        rememberLauncherForActivityResult(contract = MatisseContract(),
            onResult = fun(list: List<MediaResource>?) {
                if (list.isNullOrEmpty()) {
                    return
                }
                onMediaListSelected(model = model, list = list)
            })

    // The page's snackbar host uses the same model.snackbarHostState that the permission prompts
    // show on, so those prompts appear inside this page.
    CBasePage(
        backgroundColor = Color.White,
        topBar = {
            CTopAppBarLayout(
                title = "真人认证",
                backgroundColor = Color.White,
                navController = nav,
                onBackClick = {
                    nav.popBackStack()
                })
        },
        snackbarHost = { SnackbarHost(hostState = model.snackbarHostState) },
    ) {

        // The list is rebuilt on every recomposition, and each onClick captures the remembered
        // context, launchers and scope.
        val sheetContent = listOf<BottomSheetContent2ItemData>(
            BottomSheetContent2ItemData(text = "打开相机", onClick = {
                requestCameraCapture(
                    context = context,
                    model = model,
                    pickMediaLauncher = pickCaptureMediaLauncher,
                    coroutineScope = coroutineScope
                )
            }),
            BottomSheetContent2ItemData(text = "从相册选取", onClick = {
                pickFromAlbum(
                    context = context,
                    model = model,
                    pickMediaLauncher = pickAlbumMediaLauncher,
                    coroutineScope = coroutineScope
                )
            })
        )
        //底部窗口
        CModalBottomSheetLayout2(
            state = bottomSheetState,
            items = sheetContent,
        ) {
            // The button only opens the sheet; the upload starts from the item chosen in the
            // sheet.
            CButton(
                text = "马上认证",
                onClick = {
                    showBottomSheet(
                        coroutineScope = coroutineScope,
                        modalBottomSheetState = bottomSheetState,
                    )
                },
            ) { }
        }
    }
}

/**
 * Forwards path, name and MIME type unchanged as an upload event. The null check repeats the
 * caller's guard, so the dispatch is skipped only if this is called from elsewhere with null.
 */
private fun onMediaResourceSelected(
    model: RealPersonAuthViewModel,
    resource: MediaResource?,
) {
    if (resource != null) {
        val isVideo = resource.q()


        val path = resource.p()
        val name = resource.o()
        val mime = resource.n()

        model.dispatch(
            RealPersonAuthEvent.UploadRealPersonAuthImage(
                path = path,
                name = name,
                mimeType = mime,
            )

        )
    }
}

/**
 * Only list[0] is uploaded; any further items in the list are ignored.
 */
private fun onMediaListSelected(
    model: RealPersonAuthViewModel,
    list: List<MediaResource>,
) {
    if (list.isNotEmpty()) {
        val resource = list[0]
        val isVideo = resource.q()


        val path = resource.p()
        val name = resource.o()
        val mime = resource.n()

        model.dispatch(
            RealPersonAuthEvent.UploadRealPersonAuthImage(
                path = path,
                name = name,
                mimeType = mime,
            )

        )
    }
}

//显示底部选单
private fun showBottomSheet(
    coroutineScope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState,
) {
    // show() is a suspend function, so it runs in the composition-bound scope, which is cancelled
    // when the screen leaves composition.
    coroutineScope.launch {
        //显示底部选单
        modalBottomSheetState.show()
    }
}



/**
 * Builds a capture request using MediaStore, then runs it directly or behind a permission
 * explanation.
 */
private fun requestCameraCapture(
    context: Context,
    model: RealPersonAuthViewModel,
    pickMediaLauncher: ManagedActivityResultLauncher<MatisseCapture, MediaResource>,
    coroutineScope: CoroutineScope,
) {
    //拍照
    val pick = MatisseCapture(
        MediaStoreCaptureStrategy(),
    )
    //检查权限是否允许
    val permissionCheck = context.checkSelfPermission(
        Manifest.permission.CAMERA
    )
    // This branch does not request the permission itself; it only shows an explanation and
    // launches capture after the user taps the action.
    if (permissionCheck != PackageManager.PERMISSION_GRANTED)   // 没有赋予camera权限
    {
        // If the host state is null, nothing happens at all: no snackbar and no capture.
        model.snackbarHostState?.let {
            coroutineScope.launch {
                //弹出提醒窗
                val result = it.showSnackbar(
                    message = "拍照权限使用说明：用于用户真人认证头像的拍摄及上传",
                    actionLabel = "好的",
                    withDismissAction = false,
                    duration = SnackbarDuration.Indefinite,
                )
                // With Indefinite duration and no dismiss action, the snackbar stays until its
                // action is tapped or it is dismissed some other way; Dismissed leaves the picker
                // unopened.
                when (result) {
                    SnackbarResult.ActionPerformed -> {
                        pickMediaLauncher.launch(pick)
                    }
                    SnackbarResult.Dismissed -> {
                    }
                }
            }
        }
    }else{
        // With permission granted, capture starts with no prompt.
        pickMediaLauncher.launch(pick)
    }
}

//从相册选取
private fun pickFromAlbum(
    context: Context,
    model: RealPersonAuthViewModel,
    pickMediaLauncher: ManagedActivityResultLauncher<Matisse, List<MediaResource>>,
    coroutineScope: CoroutineScope,
) {
    // Album picker limited to images, with no capture strategy; the first argument is passed as 1.
    val pick = Matisse(
        1,
        imageEngine = ZoomableCoilImageEngine(),
        mediaType = MediaType.ImageOnly,
        captureStrategy = null,
    )



    //检查权限是否允许
    val permissionCheck = context.checkSelfPermission(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 (TIRAMISU) and above, the image-read permission is checked; on a device at
            // API 30, for example, WRITE_EXTERNAL_STORAGE is checked instead.
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
    )
    if (permissionCheck != PackageManager.PERMISSION_GRANTED)   // 没有赋予读权限
    {
        // Same deferral as the camera path: a null host state means no prompt and no picker.
        model.snackbarHostState?.let {
            coroutineScope.launch {
                //弹出提醒窗
                val result = it.showSnackbar(
                    message = "读取/存储及拍照权限使用说明：用于用户真人头像的选择与上传",
                    actionLabel = "好的",
                    withDismissAction = false,
                    duration = SnackbarDuration.Indefinite,
                )
                // Only the action button opens the album; a dismissal leaves the sheet choice
                // without effect.
                when (result) {
                    SnackbarResult.ActionPerformed -> {
                        pickMediaLauncher.launch(pick)
                    }
                    SnackbarResult.Dismissed -> {
                    }
                }
            }
        }
    }else{
        pickMediaLauncher.launch(pick)
    }
}

/**
 * Renders the screen inside AppTheme with a fresh NavController, leaving the model to its
 * hiltViewModel() default.
 */
@Preview()
@Composable
private fun RealPersonAuthScreenPreview() {
    AppTheme(content = {
        RealPersonAuthScreen(
            nav = rememberNavController()
        )
    })
}
