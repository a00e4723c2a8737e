/*
 * Renders image-upload widgets: a wrapping grid of picked-image tiles plus an add tile, and
 * standalone buttons that open the Matisse gallery or camera picker. Each picker composable
 * registers an activity-result launcher and hands it to the caller through onLaunched, so the
 * caller decides when and with what configuration to launch; results come back through
 * onSelectedPhotosResult. Before launching, the permission-aware variants check checkPermisson.
 * When it is not granted they still call onLaunched, then show snackbarMessage on the given
 * SnackbarHostState. The caller owns the image list: deleting and clicking only report the index.
 */
package com.evnomex.danbao.ui.page.widget

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil3.compose.AsyncImage
import com.evnomex.danbao.R
import app.extension.clickableLimit
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseCapture
import github.leavesczy.matisse.MatisseCaptureContract
import github.leavesczy.matisse.MatisseContract
import github.leavesczy.matisse.MediaResource
import kotlinx.coroutines.launch

/** 上传图片控件
 *
 * @param data 图片集合
 * @param maxCount 最大配置
 * @param onDelete 删除
 * @param showDelete 显示删除按钮 默认显示
 * @param onClick 点击图片
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CRequestPermissionUploadImagesView(
    data: List<String>,
    maxCount: Int = 10,
    showDelete: Boolean = true,
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState? = null,
    checkPermisson: String? = null,
    snackbarMessage: String = "",
    onDelete: (position: Int) -> Unit = {},
    onClick: (position: Int) -> Unit = {},
    onLaunched: (ManagedActivityResultLauncher<Matisse, List<MediaResource>>) -> Unit = {},
    onSelectedPhotosResult: (List<MediaResource>) -> Unit,
) {

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    /** 图片选择
     *
     */
    val photoPickerLauncher1 = rememberLauncherForActivityResult(
        contract = MatisseContract()
    ) { photos ->
        onSelectedPhotosResult(photos)
    }
    // At most three tiles per row, and the add tile counts as one item. For example, 4 images with
    // maxCount 10 give 5 items: three on the first row, then two.
    FlowRow(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        maxItemsInEachRow = 3,
    ) {
        /**
         *  图片展示
         */
        data.forEachIndexed { index, _ ->
            // item :图片列表
            UploadImageView(
                index,
                data,
                showDelete,
                onDelete = onDelete,
                onClick = onClick,
            )
        }
        /**
         * 添加图片
         */
        if (data.size < maxCount) {
            // The add tile only appears while data.size is below maxCount, so with 10 images and
            // the default maxCount it disappears. A null checkPermisson makes the tile skip the
            // permission check and snackbar entirely.
            UploadImageButtonView(
                snackbarHostState,
                checkPermisson,
                snackbarMessage,
            ) {
                // No Matisse configuration is built here; the caller's onLaunched must call launch
                // on this launcher with its own Matisse argument.
                onLaunched(photoPickerLauncher1)
            }
        }

    }

}

/**
 *  添加图片 按钮
 */
@Composable
fun CRequestPermissionSingleUploadImageView(
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState,
    checkPermisson: String,
    snackbarMessage: String,
    onLaunched: (ManagedActivityResultLauncher<Matisse, List<MediaResource>>) -> Unit = {},
    onSelectedPhotosResult: (List<MediaResource>) -> Unit,
    content: @Composable () -> Unit

) {

    // 无权限 触发申请action
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    /** 图片选择
     *
     */
    val photoPickerLauncher1 = rememberLauncherForActivityResult(
        contract = MatisseContract()
    ) { photos ->
        // 取消权限申请提示
        snackbarHostState.currentSnackbarData?.dismiss()
        // The selected list is forwarded unchanged.
        onSelectedPhotosResult(photos)
    }
    // The permission is checked on every click, not once at composition, so a permission granted
    // while this screen is open takes effect on the next tap.
    val onClick: () -> Unit = {
        if (!context.checkSelfPermission(
                checkPermisson
            ).equals(PackageManager.PERMISSION_GRANTED)
        ) {
            // This runs in a coroutine because showSnackbar suspends until the snackbar is
            // dismissed or times out. onLaunched runs first, so the picker opens without waiting
            // on the snackbar. The result callback above dismisses this snackbar once the picker
            // returns.
            coroutineScope.launch {
                onLaunched(photoPickerLauncher1)
                snackbarHostState.showSnackbar(snackbarMessage)
            }
        } else {
            // With the permission granted, the picker is handed over directly and no snackbar is
            // shown.
            onLaunched(photoPickerLauncher1)
        }
    }
    IconButton(
        onClick = onClick,
        modifier = modifier,
        content = { content() })
}


/**
 *  添加图片 按钮
 */
@Composable
fun CRequestPermissionSingleUploadByCameraImageView(
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState,
    checkPermisson: String,
    snackbarMessage: String,
    onLaunched: (ManagedActivityResultLauncher<MatisseCapture, MediaResource>) -> Unit = {},
    onSelectedPhotosResult: (MediaResource) -> Unit,
    content: @Composable () -> Unit

) {

    // 无权限 触发申请action
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    /** 图片选择
     *
     */
    val photoPickerLauncher1 = rememberLauncherForActivityResult(
        contract = MatisseCaptureContract()
    ) { photos ->
        onSelectedPhotosResult(photos)
    }
    // Same flow as the gallery button but for a single camera capture. The result callback here
    // does not dismiss the permission snackbar, so it stays until it times out or the user closes
    // it.
    val onClick: () -> Unit = {
        if (!context.checkSelfPermission(
                checkPermisson
            ).equals(PackageManager.PERMISSION_GRANTED)
        ) {
            // onLaunched comes before the suspending showSnackbar so the camera is not held up by
            // the snackbar.
            coroutineScope.launch {
                onLaunched(photoPickerLauncher1)
                snackbarHostState.showSnackbar(snackbarMessage)
            }
        } else {
            onLaunched(photoPickerLauncher1)
        }
    }
    IconButton(
        onClick = onClick,
        modifier = modifier,
        content = { content() })
}


/** 删除时 点击图片
 * @param data 图片集合
 * @param showDelete 是否显示删除按钮
 * @param onDelete 删除回调
 * @param onClick 图片点击回调
 * @param modifier 样式控制
 */
@Composable
fun UploadImageView(
    index: Int,
    data: List<String>,
    showDelete: Boolean = true,
    onDelete: (position: Int) -> Unit = {},
    onClick: (position: Int) -> Unit = {},
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()
    // The 106dp cell holds a centered 90dp image, leaving 8dp of free space on each side. The
    // delete button uses that space to overlap the image's corner.
    ConstraintLayout(Modifier.size(106.dp)) {
        val (delete, image) = createRefs()
        // A blank entry makes takeUnless return null, so the elvis operator swaps in the local
        // tianjiabeijing_pic resource. The same resource covers loading and failed loads, so every
        // tile shows something.
        AsyncImage(
            // 空地址时显示默认背景图
            model = data[index].takeUnless { it.isBlank() } ?: R.mipmap.tianjiabeijing_pic,
            contentDescription = null,
            modifier.size(90.dp)
                .clip(MaterialTheme.shapes.small)
                .constrainAs(image) {
                    centerTo(parent)

                }
                .clickableLimit {
                    // Only the index is reported; any preview or reordering happens in the caller.
                    onClick(index)
                },
            placeholder = painterResource(R.mipmap.tianjiabeijing_pic),
            error = painterResource(R.mipmap.tianjiabeijing_pic),
            contentScale = ContentScale.Crop
        )



        // The touch box is 30dp while the icon is 25dp, giving a slightly larger tap area centered
        // on the icon. Its top and end edges are pinned to the image's, so it sits on the image's
        // top-end corner.
        if (showDelete) {
            Box(
                Modifier
                    .constrainAs(delete) {
                        top.linkTo(image.top)
                        end.linkTo(image.end)
                    }
                    .size(30.dp)
                    .clickableLimit {
                        // The list is not changed here; the caller must remove the entry at this
                        // index and recompose, otherwise the tile stays.
                        onDelete(index)
                    },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.mipmap.deletepic),
                    contentDescription = null,
                    Modifier
                        .size(25.dp)
                )
            }
        }


    }
}

/**
 * Design-time preview of three add tiles in fixed 106dp columns with no spacing, matching the
 * tile's own outer size.
 */
@Preview
@Composable
fun UploadImageButtonPreview() {
    LazyVerticalGrid(
        columns = GridCells.FixedSize(106.dp),
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyGridState(),
        contentPadding = PaddingValues(0.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        item {
            UploadImageButtonView() { }
        }
        item {
            UploadImageButtonView() { }
        }
        item {
            UploadImageButtonView() { }
        }
    }
}

/**
 *  添加图片 按钮
 */
@Composable
fun UploadImageButtonView(
    snackbarHostState: SnackbarHostState? = null,
    checkPermisson: String? = null,
    snackbarMessage: String = "",
    onClick: () -> Unit = {}
) {
    // The scope exists so the click handler can run the suspending showSnackbar.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    ConstraintLayout(Modifier.Companion.size(106.dp)) {
        val (image) = createRefs()
        Image(
            painter = painterResource(R.mipmap.fabu_addpic),
            contentDescription = null,
            Modifier.Companion
                .size(90.dp)
                .constrainAs(image) {
                    centerTo(parent)
                }
                .clip(MaterialTheme.shapes.small)
                .clickableLimit(300L) {
                    // 无权限时 显示申请提示
                    if (checkPermisson != null &&
                        context.checkSelfPermission(checkPermisson) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Denied permission still opens the picker, and then shows the message. If
                        // snackbarHostState is null, the safe call skips the snackbar and only
                        // onClick runs.
                        coroutineScope.launch {
                            onClick()
                            snackbarHostState?.showSnackbar(snackbarMessage)
                        }
                    } else {
                        // Also reached when checkPermisson is null, so a tile without a permission
                        // string behaves like a plain button.
                        onClick()
                    }
                }
        )
    }
}


/**
 *  添加图片 按钮
 */
@Composable
fun UploadImageButtonView(
    onClick: () -> Unit = {}
) {
    // Same 106dp cell and 90dp centered image as the permission-aware overload, but every click
    // goes straight to onClick.
    ConstraintLayout(Modifier.Companion.size(106.dp)) {
        val (image) = createRefs()
        Image(
            painter = painterResource(R.mipmap.fabu_addpic),
            contentDescription = null,
            Modifier.Companion
                .size(90.dp)
                .constrainAs(image) {
                    centerTo(parent)
                }
                .clip(MaterialTheme.shapes.small)
                .clickableLimit(300L) {
                    onClick()
                }
        )
    }
}


@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun UploadImagePreview() {
    // Preview of the third of three images with showDelete false, so no delete button is drawn.
    UploadImageView(
        2,
        listOf(
            "https://wx4.sinaimg.cn/mw690/006rQxMDly1hgs7bctlqaj30mz0zkjtr.jpg",
            "https://wx4.sinaimg.cn/mw690/007fzS16ly1hgszy1yxxuj347s6bke8j.jpg",
            "https://wx1.sinaimg.cn/mw690/001RVHM6ly1hgqbbi44jxj61jk2bcu0y02.jpg"
        ),
        false
    )
}

@Preview
@Composable
fun UploadImagesPreview() {
    // Two images under the default maxCount of 10, so the preview shows both tiles plus the add
    // tile on one row.
    CRequestPermissionUploadImagesView(
        data = listOf<String>(
            "https://wx4.sinaimg.cn/mw690/006rQxMDly1hgs7bctlqaj30mz0zkjtr.jpg",
            "https://wx4.sinaimg.cn/mw690/007fzS16ly1hgszy1yxxuj347s6bke8j.jpg"
        ), onSelectedPhotosResult = {})
}
