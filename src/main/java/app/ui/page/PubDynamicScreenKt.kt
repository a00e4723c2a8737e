package app.ui.page

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.TextField
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.state.UiEvent
import app.extension.storagePermission
import app.ui.widget.LocationPermissionRequester
import com.evnomex.danbao.ui.page.widget.ImagePreviewView as ImagePreviewPager
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.PubDynamicViewModel
import com.evnomex.danbao.viewmodel.PublishAction
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseCapture
import github.leavesczy.matisse.MatisseCaptureContract
import github.leavesczy.matisse.MatisseContract
import github.leavesczy.matisse.MediaResource
import ui.widget.CModalBottomSheetLayout2
import ui.widget.CTopAppBarWithText
import androidx.lifecycle.LifecycleOwner
import java.util.Collections
import java.util.WeakHashMap

// Lifecycle owners this screen's listeners are registered with; a recreated activity brings new ones.
private val registeredOwners: MutableSet<LifecycleOwner> = Collections.newSetFromMap(WeakHashMap())

/**
 * Builds the publish page as a modal sheet wrapped around the page. The sheet lists the camera and
 * album entries, and the page holds the text field, the image grid, a location footer and an image
 * preview overlay. Results from both pickers go back to the view model as upload actions. Text
 * edits and button clicks are also dispatched as PublishAction values.
 */
@Composable
fun PubDynamicScreen(
    controller: NavController,
    model: PubDynamicViewModel = hiltViewModel()
) {
    // Taken here because buildPermissionItem and storagePermission need a Context.
    val context = LocalContext.current

    // Handed to GridContent together with the sheet state, so that grid code can launch the
    // coroutines that show or hide the sheet.
    val coroutineScope = rememberCoroutineScope()

    // The sheet starts hidden, and skipHalfExpanded means it opens fully instead of stopping
    // halfway.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // The camera launcher: MatisseCaptureContract gives back one MediaResource, or null, which
    // goes to onMediaPicked.
    val captureJpgLauncher = rememberLauncherForActivityResult(
        contract = MatisseCaptureContract()
    ) { mediaResource ->
        onMediaPicked(model, mediaResource)
    }

    // The album launcher: MatisseContract gives back a list, which goes to onMediaListPicked.
    val capturePhotoLauncher = rememberLauncherForActivityResult(
        contract = MatisseContract()
    ) { list ->
        onMediaListPicked(model, list)

    }



    // This is the owner captured when the effect first runs, and it is the key used in
    // registeredOwners. The WeakHashMap-backed set lets a destroyed owner drop out without being
    // removed by hand.
    val lifecycleOwner = LocalLifecycleOwner.current
    // This effect reruns whenever the screen re-enters composition, but the view model outlives
    // it. The registeredOwners guard keeps the two FlowBus observers from being registered more
    // than once per lifecycle owner.
    LaunchedEffect(key1 = Unit) {
        // 确保初始化操作只执行一次
        if (registeredOwners.add(lifecycleOwner)) {

            // This runs only on the first registration for an owner, so a screen that re-enters
            // composition under the same owner does not call markReady again.
            model.markReady()

            //开启观察地址变化
            FlowBus.registerEvent<UiEvent.AddressEvent>(lifecycleOwner) {
                // Each address event replaces the city in the form with the event's city.
                model.dispatch(PublishAction.UpdateCity(it.city))
            }
            //开启观察地址变化
            FlowBus.observeStickyEvent<UiEvent.LocationEvent>(lifecycleOwner) {
                // A location event with no city writes an empty string rather than skipping the
                // update.
                model.dispatch(PublishAction.UpdateCity(it.userInfo.city ?: ""))
            }
        }
    }


    //位置定位权限请求
    if (model.formState.value.showLocationPermissionRequester) {
        // This is composed only while the form flag is true. The refreshTrigger value from the
        // form state is passed through with it.
        LocationPermissionRequester(
            model.snackbarHostState,
            "定位权限使用说明：获取附近的人、发布动态以及获取附近的圈子动态",
            model.formState.value.refreshTrigger
        )
    }

    // Two sheet entries, camera first and album second. Each is paired with the permission it
    // checks and the usage message shown in the snackbar. Its action starts the matching launcher.
    val imageOptions = listOf(
        model.buildPermissionItem(
            context = context,
            title = "打开相机",
            state = model.snackbarHostState,
            checkPermisson = Manifest.permission.CAMERA,
            snackbarMessage = "拍照权限使用说明：用于用圈子动态图片的选择与发布",
            action = {
                takePhoto(model, captureJpgLauncher)
            }),

        model.buildPermissionItem(
            context = context,
            title = "打开相册",
            state = model.snackbarHostState,
            checkPermisson = context.storagePermission,
            snackbarMessage = "读取/存储权限使用说明：用于用圈子动态图片的选择与发布",
            action = {
                pickFromAlbum(model, capturePhotoLauncher)
            }),
    )
    // The first argument controls visibility, and imageOptions become the sheet rows. The trailing
    // lambda is the screen underneath.
    CModalBottomSheetLayout2(
        modalBottomSheetState,
        imageOptions,
    ) {

        // The top bar's action text dispatches through resetDraft, and its back arrow pops the
        // back stack.
        CBasePage(
            backgroundColor = Color.White,
            topBar = {
                CTopAppBarWithText(
                    title = "发布",
                    actionText = "发布",
                    showActionButton = true,
                    onActionClick = {
                        // 快捷操作
                        resetDraft(model)
                    },
                    onNavigateBack = {
                        navigateBack(controller)
                    }
                )

            },
            bottomBar = {
                PublishBarFooter(model)
            },//底部 bar
            content = {
                PublishBarDialogs(
                    model,
                    coroutineScope,
                    modalBottomSheetState
                )
            },
        )
        // 图片预览覆盖层 - 当有图片用于预览时显示
        ImagePreviewPager(
            data = model.formState.value.dynamicImages, // 预览全部已选图片
            pageViewState = model.imageState.value,
        )
    }
}

/**
 * The bottom bar: the place the dynamic is published from.
 */
@Composable
fun PublishBarFooter(model: PubDynamicViewModel) {
    // A new LocationBarContent is constructed on every recomposition of the footer.
    LocationBarContent(model).Content()
}

/**
 * The page body: the text of the dynamic, then its images with the tile that opens the picker sheet.
 */
@Composable
fun PublishBarDialogs(model: PubDynamicViewModel, scope: CoroutineScope, sheetState: ModalBottomSheetState) {
    Column(Modifier.fillMaxSize().padding(12.dp)) {
        // The field is controlled. It shows formState's text, so a typed character appears only
        // after UpdateDynamicText has changed that state.
        TextField(
            value = model.formState.value.dynamicText,
            onValueChange = { model.dispatch(PublishAction.UpdateDynamicText(it)) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = PubDynamicComposables.bodyLambda,
            minLines = 4,
        )
        // The grid gets the scope and sheet state, and these are what open the picker sheet.
        GridContent(model, scope, sheetState).Content()
    }
}

private fun resetDraft(model: PubDynamicViewModel) {
    // The "发布" action button ends up here and sends OnSaveClick.
    model.dispatch(PublishAction.OnSaveClick)
}

private fun navigateBack(controller: NavController) {
    // If nothing is left to pop, popBackStack returns false. That result is ignored, so the screen
    // simply stays.
    controller.popBackStack()
}

/**
 * 相册选择图片，通过 ActivityResultLauncher 注册并启动选择图片。
 */
fun pickFromAlbum(
    model: PubDynamicViewModel,
    captureJpgLauncher: ManagedActivityResultLauncher<Matisse, List<MediaResource>>
) {
    // This is the number of slots left. For example, with maxImageCount 9 and 3 images chosen, it
    // passes 6. The parameter named captureJpgLauncher here is actually the album launcher.
    val hasMax = model.formState.value.maxImageCount - model.formState.value.dynamicImages.size
    model.openAlbum(hasMax, captureJpgLauncher)
}

/**
 * 处理媒体选择结果的回调函数。
 * @param mediaResource 选择器返回的媒体资源 MediaResource 对象，即选择的图片。
 */
fun onMediaPicked(model: PubDynamicViewModel, mediaResource: MediaResource?) {
    // A null result means there is no image, so nothing is dispatched.
    if (mediaResource != null) {

        // The single result is wrapped in a one-item list, so camera and album results share the
        // same upload action.
        model.dispatch(PublishAction.UploadImagesToQiniu(listOf(mediaResource)))
    }
}

/**
 * 处理媒体选择 测试 多张
 * @param mediaResource 选择的图片
 */
fun onMediaListPicked(model: PubDynamicViewModel, mediaResource: List<MediaResource>?) {
    // Only null is filtered out; an empty list is still dispatched.
    if (mediaResource != null) {
        model.dispatch(PublishAction.UploadImagesToQiniu(mediaResource))
    }
}

/**
 * 拍照
 * @param captureJpgLauncher 拍照监听
 */
private fun takePhoto(
    model: PubDynamicViewModel,
    captureJpgLauncher: ManagedActivityResultLauncher<MatisseCapture, MediaResource>,
) {
    // The camera launcher is passed through unchanged, and starting it is left to the view model.
    model.takeCamera(captureJpgLauncher)

}

@Composable
@Preview
fun PubDynamicScreenPreview() {
    // The view model is built directly instead of through hiltViewModel, so the preview does not
    // need a Hilt graph.
    PubDynamicScreen(rememberNavController(), PubDynamicViewModel())
}
