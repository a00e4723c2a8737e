/*
 * Builds the profile introduction page: a list of editable rows, an input dialog and a
 * bottom-sheet wheel picker, all driven by one IntroductionViewModel. Every user action is turned
 * into a UserProfileAction and sent through viewModel.dispatch; the screen reads editState,
 * pickerState and snackbarHostState back from the view model to draw itself. Effects come back
 * over FlowBus and open or close the sheet. Choosing an avatar runs from the gallery picker
 * through a square crop activity to an upload action, by content URI when the crop returns one and
 * by the source media otherwise.
 */
package app.ui.page

import android.annotation.SuppressLint
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import com.evnomex.danbao.R
import app.extension.clickableLimit
import com.evnomex.danbao.utils.ActionCollector
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.utils.crop.CropImageActivityResultContract
import com.evnomex.danbao.viewmodel.IntroductionViewModel
import com.evnomex.danbao.viewmodel.UiEffect
import github.leavesczy.matisse.MediaResource
import java.time.LocalDate
import kotlinx.coroutines.launch
import imagecrop.CropRequest
import imagecrop.CropResult
import app.extension.storagePermission
import app.state.UiEvent
import model.MetricType
import app.ui.widget.CInputDialog
import app.ui.theme.BackgroundGray
import app.ui.theme.FocusRunTheme
import app.ui.theme.TextGray
import app.ui.theme.TextPrimary
import ui.widget.CModalBottomSheetLayout
import ui.widget.WheelLocalDistrictPicker as CityWheelPicker
import ui.widget.WheelDatePicker as DateWheelPicker
import ui.widget.OptionItem
import ui.widget.DatePicker as OptionsWheelPicker
import com.evnomex.danbao.ui.page.widget.CRequestPermissionSingleUploadImageView as UploadImagesView
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.viewmodel.UiEffect.NavigateBackEffect
import com.evnomex.danbao.viewmodel.UiEffect.ShowToastEffect
import com.evnomex.danbao.viewmodel.UserProfileAction.BackAction
import com.evnomex.danbao.viewmodel.UserProfileAction.DismissAction
import com.evnomex.danbao.viewmodel.UserProfileAction.OpenAlbumAction
import com.evnomex.danbao.viewmodel.UserProfileAction.PickerValueChangedAction
import com.evnomex.danbao.viewmodel.UserProfileAction.RefreshUserInfoAction
import com.evnomex.danbao.viewmodel.UserProfileAction.ResetAction
import com.evnomex.danbao.viewmodel.UserProfileAction.UpdateDialogValueAction
import com.evnomex.danbao.viewmodel.UserProfileAction.UploadAvatarByPathAction
import com.evnomex.danbao.viewmodel.UserProfileAction.UploadAvatarByUriAction
import androidx.lifecycle.LifecycleOwner
import java.util.Collections
import java.util.WeakHashMap

// Lifecycle owners this screen's listeners are registered with; a recreated activity brings new ones.
private val registeredOwners: MutableSet<LifecycleOwner> = Collections.newSetFromMap(WeakHashMap())

/**
 * Composes the dialog, the effect collection, the sheet and the page body. The sheet wraps the
 * page, so the picker slides over it. The sheet state starts hidden and skips the half-expanded
 * stop, so it is either fully open or closed.
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun IntroductionScreen(
    nav: NavController,
    viewModel: IntroductionViewModel = hiltViewModel()
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // The dialog draws whatever viewModel.editState holds. Typing sends each new value, dismissing
    // resets it, and confirming dispatches DismissAction.
    CInputDialog(
        dialogState = viewModel.editState,
        onValueChange = {
            viewModel.dispatch(UpdateDialogValueAction(it))
        },
        onDismiss = {
            viewModel.dispatch(ResetAction)
        },
        onConfirm = {
            viewModel.dispatch(DismissAction)
        }
    )

    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs again whenever this screen re-enters composition, but the view
        // model outlives it. The set keeps the location listener registered only once per lifecycle
        // owner, so events are not handled twice.
        if (registeredOwners.add(lifecycleOwner)) {
            // markReady runs only when an owner is added for the first time, so a return to the
            // screen under the same owner does not call it again.
            viewModel.markReady()

            FlowBus.observeStickyEvent<UiEvent.LocationEvent>(lifecycleOwner) {
                viewModel.dispatch(RefreshUserInfoAction(it.userInfo))
            }
        }

        // This bus is keyed by the simple name of UiEffect, the key postAnnotated uses for its
        // subclasses. A named class always has a simple name, so the !! cannot throw here.
        // The effects move this composition's sheet, so they are collected while it lasts; a
        // return to the screen collects them again with its new scope and sheet state.
        FlowBus.getBus(UiEffect::class.simpleName!!).getReadonlyFlow().collect(ActionCollector { effect ->
            when (effect) {
                is ShowToastEffect -> coroutineScope.launch {
                    sheetState.hide()
                }

                is NavigateBackEffect -> coroutineScope.launch {
                    sheetState.show()
                }

                else -> Unit
            }
        })
    }
    CModalBottomSheetLayout(title = {
        viewModel.pickerState.currentBottomSheetType.label
    }, onConfirmButtonClick = {
        viewModel.dispatch(BackAction)
    }, state = {
        sheetState
    }, modalBottomSheetContent = {
        if (viewModel.pickerState.currentBottomSheetType == MetricType.Birth) {
            // LocalDate.parse accepts only ISO text such as 1999-04-07. Any other stored value
            // throws, and the wheel starts 24 years back, which lies inside the 60-to-18-year
            // range below.
            val current = try {
                LocalDate.parse(viewModel.pickerState.current.rawValue)
            } catch (e: Exception) {
                LocalDate.now().minusYears(24)
            }
            // The allowed range is from 60 years ago up to 18 years ago. A birth date younger than
            // 18 cannot be picked.
            DateWheelPicker(
                date = current,
                fromDate = LocalDate.now().minusYears(60),
                toDate = LocalDate.now().minusYears(18),
                onDateChanged = { year, month, day ->
                    val formatted = "${year.rawValue}-${month.rawValue}-${day.rawValue}"
                    val item = OptionItem(formatted, formatted, -1)
                    viewModel.dispatch(PickerValueChangedAction(item))
                }
            )
        } else if (viewModel.pickerState.currentBottomSheetType == MetricType.City) {
            // The current value is passed as raw text and the result comes back as
            // "province/city". The same string goes into both text fields of the OptionItem.
            CityWheelPicker(viewModel.pickerState.current.rawValue) { province, city ->
                val formatted = "${province.rawValue}/${city.rawValue}"
                val item = OptionItem(formatted, formatted, -1)
                viewModel.dispatch(PickerValueChangedAction(item))
            }
        } else {
            // Any other metric type shows its own options list. The LazyListState is built from
            // the stored position so the wheel opens scrolled to the current choice; it is created
            // anew on each recomposition of this block.
            OptionsWheelPicker(
                viewModel.pickerState.currentBottomSheetType.options,
                viewModel.pickerState.current,
                LazyListState(viewModel.pickerState.current.position)
            ) {
                viewModel.dispatch(PickerValueChangedAction(it))
            }
        }
    }) {
        CBasePage(
            backgroundColor = BackgroundGray,
            statusBarColor = BackgroundGray,
            topBar = {
                IconButton(onClick = { nav.popBackStack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            snackbarHost = {
                SnackbarHost(viewModel.snackbarHostState)
            }
        ) {
            // The page body gets the same coroutine scope and view model as the sheet, so actions
            // from the rows reach the state this screen observes.
            IntroColumnContent(coroutineScope, viewModel).Content()
        }
    }
}

@Composable
fun TagItem(text: String) {
    // The background is applied before the padding, so the padding sits inside the gray rounded
    // pill. softWrap false and maxLines 1 keep a tag on one line.
    Text(
        text,
        modifier = Modifier
            .background(BackgroundGray, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = TextGray,
        textAlign = TextAlign.Center,
        softWrap = false,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
@Preview
fun TagItemPreview() {
    TagItem("跑步")
}

/**
 * When showLoading is true, the row shows the avatar from value. Otherwise it shows subtitle as
 * text, and a null subtitle shows as blank.
 */
@Composable
fun IntroductionItem(
    title: String,
    subtitle: String? = "",
    showLoading: Boolean = false,
    value: String? = null,
    enabled: Boolean = true,
    viewModel: IntroductionViewModel = hiltViewModel(),
    arrow: Boolean = true,
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current
    var modifier: Modifier = Modifier
    // Disabled rows get no click modifier at all, so taps on them do nothing.
    if (enabled) {
        modifier = modifier.clickableLimit(onClick = onClick)
    }
    // Every row registers a crop launcher, even text rows. Only the avatar row's picker reaches
    // it, through onMediaSelected.
    val launcher = rememberLauncherForActivityResult(
        contract = CropImageActivityResultContract(), onResult = {
            onImagePicked(viewModel, context, it)
        })

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        // Weights split the width left after the spacer and arrow 7 to 6. For example, 260dp left
        // gives the title 140dp and the value 120dp.
        Text(
            title,
            modifier = Modifier.weight(7f, true),
            color = TextPrimary,
            style = MaterialTheme.typography.bodyMedium
        )

        Row(
            modifier = Modifier.weight(6f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            if (showLoading) {
                // The view checks the storage permission before opening the album. OpenAlbumAction
                // receives the value it passes to onLaunched, and the chosen media go to
                // onMediaSelected.
                UploadImagesView(
                    modifier = Modifier,
                    snackbarHostState = viewModel.snackbarHostState,
                    checkPermisson = context.storagePermission,
                    snackbarMessage = "读取/存储权限使用说明：用于用户头像的保存及修改",
                    onLaunched = {
                        viewModel.dispatch(OpenAlbumAction(it))
                    },
                    onSelectedPhotosResult = { onMediaSelected(launcher, it) },
                    content = {
                        AsyncImage(
                            model = value?.takeIf { it.isNotBlank() }
                                ?: R.mipmap.ltxq_touxiang_pic, // fallback 默认头像
                            contentDescription = null,
                            modifier = Modifier
                                .size(35.dp)
                                .clip(CircleShape),
                            placeholder = painterResource(R.mipmap.ltxq_touxiang_pic),
                            error = painterResource(R.mipmap.ltxq_touxiang_pic),
                            contentScale = ContentScale.Crop
                        )
                    }
                )
            } else {
                Text(
                    text = subtitle ?: "",
                    color = TextGray,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        // Horizontal padding of 4dp on each side gives this empty spacer a width of 8dp.
        Spacer(Modifier.padding(horizontal = 4.dp))

        // A hidden arrow is made transparent instead of being removed, so it still takes its space
        // and the values of all rows line up.
        Image(
            painter = painterResource(R.mipmap.user_more),
            contentDescription = null,
            modifier = Modifier.alpha(if (arrow) 1f else 0f)
        )
    }
}

/**
 * A null or empty selection is ignored.
 */
private fun onMediaSelected(launcher: ManagedActivityResultLauncher<CropRequest, CropResult?>, result: List<MediaResource>?) {
    if (!result.isNullOrEmpty()) {
        // Only the first picked item is used, even if several are returned.
        result[0].let { media ->
            val path = media.p()
            val mime = media.n()
            val uri = media.o()
            val type = media.q()

            // The crop is fixed at a 1:1 ratio and resized to 300 by 300. The media object itself
            // travels along as sourceMedia, so onImagePicked can fall back to it.
            val cropRequest = CropRequest(
                sourcePath = path,
                // 强制方图
                aspectX = 1, aspectY = 1,
                mimeType = mime,
                sourceUri = uri,
                outputWidth = 300,
                outputHeight = 300,
                sourceMedia = media // 传入原始媒体
            )
            try {
                launcher.launch(cropRequest)
            } catch (e: Exception) {
            }
        }
    }
}

/**
 * A null result does nothing. With a URI, the upload reads the cropped file through the content
 * resolver using the crop's file name and MIME type.
 */
private fun onImagePicked(viewModel: IntroductionViewModel, context: Context, result: CropResult?) {
    result?.run {
        val uri = this.uri
        if (uri != null) {
            viewModel.dispatch(UploadAvatarByUriAction(uri, context.contentResolver, fileName, mimeType))
        } else {
            // With no URI, the values of the original media are sent instead, so the upload uses
            // the uncropped source.
            val source = sourceMedia
            viewModel.dispatch(UploadAvatarByPathAction(source.p(), source.o(), source.n()))
        }
    }
}

@Composable
fun WhiteCornerColumn(content: @Composable () -> Unit) {
    // The padding comes before the background, so it acts as an outer margin of 16dp by 8dp and
    // the white rounded card is drawn only inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(Color.White, RoundedCornerShape(12.dp))
    ) {
        content()
    }
}

@Composable
@Preview
fun CDialogPreview() {
    FocusRunTheme {

    }
}

@Composable
@Preview
fun IntroductionScreenPreview() {
    FocusRunTheme {

    }
}
