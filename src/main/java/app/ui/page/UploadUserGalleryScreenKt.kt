/*
 * Builds a photo gallery editor: a three-column grid where photos can be dragged to reorder and
 * long-pressed to delete, plus an add cell that opens the Matisse picker once the storage
 * permission is held. Every user action becomes an ImageListEvent passed to
 * UploadUserGalleryViewModel.dispatch. The grid reads galleryState.images and
 * galleryState.maxImageCount back from that same view model, so the view model owns the list and
 * its order. UploadUserGalleryScreen seeds the list from its imageList argument, guarded by
 * isReady and markReady, then draws a page with a top bar, a snackbar host, a save button and an
 * image preview pager.
 */
package app.ui.page

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.core.app.ActivityCompat
import app.extension.clickableLimit
import app.extension.hasPermission
import app.extension.storagePermission
import coil3.compose.AsyncImage
import com.evnomex.danbao.R
import sh.calvin.reorderable.ReorderableItem
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.evnomex.danbao.ui.page.widget.ImagePreviewView as ImagePreviewPager
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.viewmodel.ImageListEvent
import com.evnomex.danbao.viewmodel.UploadUserGalleryViewModel
import github.leavesczy.matisse.CoilImageEngine
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseContract
import github.leavesczy.matisse.MediaResource
import sh.calvin.reorderable.ReorderableLazyGridState
import sh.calvin.reorderable.rememberReorderableLazyGridState
import ui.widget.buttonLayout
import ui.widget.CTopAppBarLayout

/**
 * Grid of the current gallery images followed by an optional add cell; it keeps no list of its own
 * and recomposes from the view model's galleryState.
 */
@Composable
fun UploadPhotosView(
    uploadUserGalleryViewModel: UploadUserGalleryViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // A null picker result is ignored; a non-null list of picked MediaResource items is forwarded
    // as a single upload event.
    val matisseLauncher = rememberLauncherForActivityResult(
        contract = MatisseContract(),
        onResult = { result ->
            if (result != null) {
                //选择器关闭后回调
                uploadUserGalleryViewModel.dispatch(ImageListEvent.UploadImagesToQiniu(result))
            }
        }
    )
    val view = LocalView.current
    // The reorder state is built over this same LazyGridState that the grid below receives, so it
    // can map drag positions to grid items.
    val gridState = rememberLazyGridState()
    //拖拽换位后更新图片顺序，并在支持的系统上给出触感反馈
    val reorderState = rememberReorderableLazyGridState(gridState) { from, to ->
        uploadUserGalleryViewModel.dispatch(ImageListEvent.UpdateDragImageData(to.index, from.index))
        // The event gets the target index first and the source second, so dragging slot 0 onto
        // slot 2 dispatches UpdateDragImageData(2, 0). SEGMENT_TICK exists only from API 34, so
        // older devices reorder without a tick.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            view.performHapticFeedback(
                HapticFeedbackConstants.SEGMENT_TICK
            )
        }
    }
    // Three fixed columns with 8dp padding and 8dp gaps; cells size themselves square through
    // aspectRatio(1f).
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        state = gridState,
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),//竖向"相等间距"——列表中每项行之间的 spacing
        horizontalArrangement = Arrangement.spacedBy(8.dp),//横向"相等间距"——同一行内每个项之间的 spacing
    ) {
        // This snapshot is also passed to addPhotoItem, so each cell indexes the same list that
        // itemsIndexed iterates.
        val list = uploadUserGalleryViewModel.galleryState.images
        // Each URL is its own key, so it must appear only once in the list, because lazy grid keys
        // must be unique; PhotoItem passes the same URL to ReorderableItem.
        itemsIndexed(
            items = list,
            key = { _, item -> item }
        ) { index, _ ->
            addPhotoItem(
                uploadUserGalleryViewModel = uploadUserGalleryViewModel,
                imageList = list,
                index = index,
                reorderState = reorderState,
                view = view,
            )
        }
        // The add cell is emitted after every image, so it is always the last cell. It disappears
        // once the image count reaches maxImageCount.
        if (uploadUserGalleryViewModel.galleryState.images.size < uploadUserGalleryViewModel.galleryState.maxImageCount) {
            // The add cell has no key and is not wrapped in ReorderableItem, so it cannot be
            // dragged.
            item {
                addPhotoButton(
                    uploadUserGalleryViewModel = uploadUserGalleryViewModel,
                    context = context,
                    matisseLauncher = matisseLauncher
                )
            }
        }

    }
}

/**
 * Looks up the URL by index and binds the delete event to that same index, as captured at
 * composition time.
 */
@Composable
private fun LazyGridItemScope.addPhotoItem(
    uploadUserGalleryViewModel: UploadUserGalleryViewModel,
    imageList: List<String>,
    index: Int,
    reorderState: ReorderableLazyGridState,
    view: View,
) {
    PhotoItem(
        view = view,
        photoUrl = imageList[index],
        reorderState = reorderState,
        clickClear = {
            uploadUserGalleryViewModel.dispatch(
                ImageListEvent.OnImageItemDeleteClick(
                    index
                )
            )
        }
    )
}

/**
 * Add cell whose tap either opens the picker or asks for the storage permission.
 */
@Composable
private fun addPhotoButton(
    uploadUserGalleryViewModel: UploadUserGalleryViewModel,
    context: Context,
    matisseLauncher: ManagedActivityResultLauncher<Matisse, List<MediaResource>?>
) {
    AddPhotoHorizontalButton(onClick = {
        val isGranted = checkPhotosPermissionState(context)
        if (isGranted) {
            // The picker caps selection at the remaining room: with maxImageCount 9 and 6 images,
            // at most 3 can be picked.
            matisseLauncher.launch(
                Matisse(
                    maxSelectable = uploadUserGalleryViewModel.galleryState.maxImageCount - uploadUserGalleryViewModel.galleryState.images.size,
                    imageEngine = CoilImageEngine(),
                )
            )

        } else {
            // LocalContext must be an Activity here, or the cast throws. The permission is checked
            // only when the cell is tapped, so after the user grants it, the picker opens on the
            // next tap.
            requestPhotosPermission(context as Activity)
        }
    }, text = "")
}
/**
 * Entry screen that seeds the view model with imageList and lays out the page around it.
 */
@Composable
fun UploadUserGalleryScreen(
    nav: NavController,
    imageList: ArrayList<String> = arrayListOf(),
    uploadUserGalleryViewModel: UploadUserGalleryViewModel = hiltViewModel()
){
    val coroutineScope = rememberCoroutineScope()
    //预载
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) restarts whenever the screen re-enters composition, so the ready
        // flag stops a view model that already holds a list from being reset to imageList.
        if (!uploadUserGalleryViewModel.isReady()) {
            uploadUserGalleryViewModel.markReady()

            // 初始化数据
            uploadUserGalleryViewModel.dispatch(
                ImageListEvent.InitImageList(list = imageList)
            )
        }
    }
    // The save button only dispatches ResetState; its content slot comes from
    // UploadGallerySingletons.hintLambda.
    CBasePage(
        topBar = {
            CTopAppBarLayout(
                title = "添加背景照片",
                backgroundColor = Color.White,
                navController = nav,
                onBackClick = {
                    nav.popBackStack()
                }
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = uploadUserGalleryViewModel.snackbarHostState,
            )
        },
        backgroundColor = Color.White,
        content = {
            buttonLayout(
                text = "保存",
                onClick = {
                    //保存操作
                    uploadUserGalleryViewModel.dispatch(
                        ImageListEvent.ResetState
                    )
                },
                content = UploadGallerySingletons.hintLambda
            )
        }
    )
    // Drawn after CBasePage in the same composable, and reads the same images list plus the view
    // model's uploadState.
    ImagePreviewPager(
        data = uploadUserGalleryViewModel.galleryState
            .images,
        pageViewState = uploadUserGalleryViewModel.uploadState
    )
}

/**
 * One gallery photo: dragging it reorders the grid, a long press removes it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LazyGridItemScope.PhotoItem(
    view: View,
    photoUrl: String,
    reorderState: ReorderableLazyGridState,
    clickClear: () -> Unit,
) {
    // The key has to equal the grid item key, or the reorder state cannot match this item to its
    // grid cell.
    ReorderableItem(reorderState, key = photoUrl) {
        // The whole image is the drag handle. onClick is empty, so only a long press acts: it
        // gives haptic feedback and then runs clickClear.
        AsyncImage(
            model = photoUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .aspectRatio(1f)
                .clip(RoundedCornerShape(8.dp))
                .draggableHandle()
                .combinedClickable(onClick = {}, onLongClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    clickClear()
                })
        )
    }
}

/**
 * Square cell so it lines up with the square photo cells; the caller passes an empty text, so only
 * the icon shows.
 */
@Composable
private fun AddPhotoHorizontalButton(onClick: () -> Unit, text: String) {
    Row(
        modifier = Modifier.aspectRatio(1f).clickableLimit { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(R.mipmap.addpic), contentDescription = null)
        Text(text)
    }
}

/**
 * Delegates both the permission name and the check to the context extensions.
 */
private fun checkPhotosPermissionState(context: Context): Boolean =
    context.hasPermission(context.storagePermission)

/**
 * Uses request code 0, and no result callback is handled here; the add cell simply checks the
 * permission again on its next tap.
 */
private fun requestPhotosPermission(activity: Activity) {
    ActivityCompat.requestPermissions(activity, arrayOf(activity.storagePermission), 0)
}
