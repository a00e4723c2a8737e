package app.ui.page

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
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
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.event.UiEvent
import app.extension.storagePermission
import app.ui.widget.LocationPermissionRequester
import com.evnomex.danbao.ui.page.widget.ImagePreviewView as ImagePreviewPager
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.PubDynamicViewModel
import com.evnomex.danbao.viewmodel.PublishAction
import github.leavesczy.matisse.MatisseCaptureContract
import github.leavesczy.matisse.MatisseContract
import github.leavesczy.matisse.MediaResource
import ui.widget.CModalBottomSheetLayout2
import ui.widget.CTopAppBarWithText

@Composable
fun PubDynamicScreen(
    controller: NavController,
    model: PubDynamicViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()

    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Camera capture returns at most one resource; takePhoto launches this one.
    val captureJpgLauncher = rememberLauncherForActivityResult(
        contract = MatisseCaptureContract()
    ) { mediaResource ->
        onMediaPicked(model, mediaResource)
    }

    // The album picker returns a list. This is the launcher passed to pickFromAlbum, despite that
    // function's parameter name.
    val capturePhotoLauncher = rememberLauncherForActivityResult(
        contract = MatisseContract()
    ) { list ->
        onMediaListPicked(model, list)

    }



    val lifecycleOwner = LocalLifecycleOwner.current
    // This effect reruns whenever the screen re-enters composition, but the view model outlives
    // it. The isReady/markReady guard keeps the two FlowBus observers from being registered more
    // than once per view model.
    LaunchedEffect(key1 = Unit) {
        // 确保初始化操作只执行一次
        if (!model.isReady()) {

            // The flag is set before registering, so the observers are added once even if
            // registration is slow.
            model.markReady()

            //开启观察地址变化
            FlowBus.registerEvent<UiEvent.AddressEvent>(lifecycleOwner) {
                model.dispatch(PublishAction.UpdateCity(it.city))
            }
            //开启观察地址变化
            FlowBus.registerEvent<UiEvent.LocationEvent>(lifecycleOwner) {
                // A location without a city clears the city to an empty string instead of keeping
                // the old value.
                model.dispatch(PublishAction.UpdateCity(it.location.city ?: ""))
            }
        }
    }


    //位置定位权限请求
    if (model.formState.showLocationHint()) {
        LocationPermissionRequester(
            model.snackbarState,
            "定位权限使用说明：获取附近的人、发布动态以及获取附近的圈子动态",
            model.formState.isLocationRequired()
        )
    }

    // Each sheet option is built by permissionItem with the permission its action needs and the
    // text explaining it.
    val imageOptions = listOf(
        model.permissionItem(
            context = context,
            itemText = "打开相机",
            snackbarState = model.snackbarState,
            permission = Manifest.permission.CAMERA,
            hintMessage = "拍照权限使用说明：用于用圈子动态图片的选择与发布",
            onClick = {
                takePhoto(model, captureJpgLauncher)
            }),

        model.permissionItem(
            context = context,
            itemText = "打开相册",
            snackbarState = model.snackbarState,
            permission = context.storagePermission(),
            hintMessage = "读取/存储权限使用说明：用于用圈子动态图片的选择与发布",
            onClick = {
                pickFromAlbum(model, capturePhotoLauncher)
            }),
    )
    CModalBottomSheetLayout2(
        modalBottomSheetState,
        imageOptions,
    ) {

        CBasePage(
            backgroundColor = Color.White,
            topBar = {
                CTopAppBarWithText(
                    title = "发布",
                    actionText = "",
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
            footerContent = {
                PublishBarFooter(model)
            },//底部 bar
            dialog = {
                PublishBarDialogs(
                    model,
                    coroutineScope,
                    modalBottomSheetState
                )
            },
        )
        // 图片预览覆盖层 - 当有图片用于预览时显示
        ImagePreviewPager(
            images = model.formState.selectedImages(), // 预览全部已选图片
            imageState = model.imageState,
        )
    }
}

private fun resetDraft(model: PubDynamicViewModel) {
    model.dispatch(PublishAction.OnSaveClick)
}

private fun navigateBack(controller: NavController) {
    controller.popBackStack()
}

/**
 * 相册选择图片，通过 ActivityResultLauncher 注册并启动选择图片。
 */
fun pickFromAlbum(
    model: PubDynamicViewModel,
    captureJpgLauncher: ManagedActivityResultLauncher<*, *>
) {
    // This is the number of images still allowed. For example, a maximum of 9 with 3 already
    // selected leaves 6 for the picker.
    val hasMax = model.formState.maxImageCount() - model.formState.selectedImages().size
    model.selectMedia(hasMax, captureJpgLauncher)
}

/**
 * 处理媒体选择结果的回调函数。
 * @param mediaResource 选择器返回的媒体资源 MediaResource 对象，即选择的图片。
 */
fun onMediaPicked(model: PubDynamicViewModel, mediaResource: MediaResource?) {
    // A null result dispatches nothing, so the form is left unchanged.
    if (mediaResource != null) {

        // The single photo is wrapped in a list so camera and album results go through the same
        // upload action.
        model.dispatch(PublishAction.UploadImagesToQiniu(listOf(mediaResource)))
    }
}

/**
 * 处理媒体选择 测试 多张
 * @param mediaResource 选择的图片
 */
fun onMediaListPicked(model: PubDynamicViewModel, mediaResource: List<MediaResource>?) {
    // A null list dispatches nothing. A non-null list is forwarded as is.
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
    captureJpgLauncher: ManagedActivityResultLauncher<*, *>,
) {
    model.capturePhoto(captureJpgLauncher)

}

@Composable
@Preview
fun PubDynamicScreenPreview() {
    // The preview builds the view model directly because Hilt injection is not available here.
    PubDynamicScreen(rememberNavController(), PubDynamicViewModel())
}
