package app.ui.page

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import com.evnomex.danbao.R
import app.extension.clickableLimit
import com.evnomex.danbao.ui.page.NoRippleInteractionSource
import com.evnomex.danbao.ui.page.widget.CRequestPermissionSingleUploadImageView as UploadImagesView
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.utils.crop.CropImageActivityResultContract
import com.evnomex.danbao.viewmodel.ProfileEvent
import com.evnomex.danbao.viewmodel.SignUpStep1ViewModel
import com.evnomex.danbao.viewmodel.ViewEffect
import imagecrop.CropRequest
import kotlinx.coroutines.launch
import model.Gender
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import app.extension.storagePermission
import java.time.LocalDate
import ui.widget.CBasicTextFieldLargeCorner
import ui.widget.CModalBottomSheetLayout
import ui.widget.WheelDatePicker as wheelDatePicker

/**
 * Labelled optional invite-code field. Each edit is sent to the view model as UpdateInviteId, and
 * the field shows currentUiState.inviteId, so the visible text changes only when the view model
 * updates that state. Without an argument, viewModel() takes the instance from the nearest
 * ViewModelStoreOwner, so this field shares state only with code that reads from the same owner.
 */
@Composable
fun InviteCodeView(viewModel: SignUpStep1ViewModel = viewModel()) {
    Column(modifier = Modifier) {
        Box(
            modifier = Modifier.padding(horizontal = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "请填写你的邀请码（选填，注册后不可添加）",
                style = MaterialTheme.typography.bodySmall,
                color = AppColors.labelColor()
            )
        }
        Spacer(modifier = Modifier.padding(vertical = 4.dp))
        // KeyboardType.Number only picks the soft-keyboard layout. Capping the length at 8 is left
        // to CBasicTextFieldLargeCorner through maxLength.
        CBasicTextFieldLargeCorner(
            value = viewModel.currentUiState.inviteId,
            onValueChange = { viewModel.onAction(ProfileEvent.UpdateInviteId(it)) },
            color = AppColors.inputTextColor(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            maxLength = 8
        )
    }
}

/**
 * Nickname field built the same way as the invite field. Edits go out as UpdateNickName, the field
 * shows currentUiState.nickName, and maxLength is 10 with the default keyboard.
 */
@Composable
fun NameInputView(viewModel: SignUpStep1ViewModel = viewModel()) {
    Column(modifier = Modifier) {
        Box(
            modifier = Modifier.padding(horizontal = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "先起个好名字",
                style = MaterialTheme.typography.bodySmall,
                color = AppColors.labelColor()
            )
        }
        Spacer(modifier = Modifier.padding(vertical = 4.dp))
        CBasicTextFieldLargeCorner(
            value = viewModel.currentUiState.nickName,
            onValueChange = { viewModel.onAction(ProfileEvent.UpdateNickName(it)) },
            color = AppColors.inputTextColor(),
            maxLength = 10
        )
    }
}

/**
 * Two-choice radio group. An option counts as selected when its numeric value equals
 * currentUiState.sex, so the selection comes from view model state and not from local state.
 */
@Composable
fun SexSelectView(viewModel: SignUpStep1ViewModel = viewModel()) {
    println("SexSelectView")

    // The list is rebuilt on every recomposition and is not remembered. Selection compares and
    // sends only the second argument (0 or 1), for example tapping 女生 sends SelectSexOption(1).
    val sexOptions = listOf(
        SexItem("男生", 0, Gender.male),
        SexItem("女生", 1, Gender.female)
    )

    // Forwards only the item's value. Once the view model stores it, the next recomposition marks
    // the matching row as selected.
    fun onOptionSelected(item: SexItem) {
        viewModel.onAction(ProfileEvent.SelectSexOption(item.value))
    }

    Column(
        modifier = Modifier
    ) {
        Box(
            modifier = Modifier.padding(horizontal = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "选择你的性别",
                style = MaterialTheme.typography.bodySmall,
                color = AppColors.labelColor()
            )
        }
        Spacer(modifier = Modifier.padding(vertical = 4.dp))
        // selectableGroup gives the two selectable rows a shared group meaning for accessibility
        // services, so they are exposed as one radio group.
        Row(
            Modifier
                .selectableGroup()
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            sexOptions.forEach { item ->
                val isSelected = item.value == viewModel.currentUiState.sex
                // The whole row, button plus label, is the tap target. Role.RadioButton gives it
                // radio semantics, and indication = null draws no press feedback.
                Row(
                    modifier = Modifier
                        .selectable(
                            selected = isSelected,
                            interactionSource = NoRippleInteractionSource(),
                            indication = null,
                            role = Role.RadioButton,
                            onClick = { onOptionSelected(item) }
                        )
                        .padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // onClick = null leaves the RadioButton itself non-clickable, so a tap is
                    // handled once, by the parent selectable row.
                    RadioButton(
                        selected = isSelected,
                        onClick = null,
                        interactionSource = NoRippleInteractionSource()
                    )
                    Text(
                        text = item.text,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }
            }
            // The note sits inside the same Row as the options, so it appears inline to their
            // right.
            Box(
                modifier = Modifier.padding(horizontal = 14.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "（注册后不可修改）",
                    style = MaterialTheme.typography.bodySmall,
                    color = AppColors.tipTextColor()
                )
            }
        }
    }
}

/**
 * Hosts the sign-up page inside a modal bottom sheet that holds the birthday wheel picker. The
 * sheet opens and closes only in response to ViewEffect events read from FlowBus, not directly
 * from clicks. The view model here comes from hiltViewModel.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SignUpStep1Screen(
    nav: NavController,
    viewModel: SignUpStep1ViewModel = hiltViewModel()
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The sheet starts hidden. Because skipHalfExpanded is true, show() goes straight to fully
    // expanded and never stops at a half state.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Shows or hides the bottom sheet when the view model emits an effect
    LaunchedEffect(context) {
        // The bus is keyed by ViewEffect's simple name, and the view model must post to that
        // same key. Observing with the lifecycle owner ties delivery to this screen's lifecycle.
        // Keying the effect on context registers the observer once rather than on every
        // recomposition.
        FlowBus.getEventBus(ViewEffect::class.simpleName!!)
            .observe(lifecycleOwner) { event ->
                when (event) {
                    is ViewEffect.DismissEffect -> coroutineScope.launch {
                        // show() and hide() are suspend functions and the bus callback is not a
                        // coroutine, so each call runs in the composition-bound scope.
                        // DismissEffect opens the sheet and ClearEffect closes it, and the else
                        // branch ignores every other ViewEffect.
                        modalSheetState.show()
                    }

                    is ViewEffect.ClearEffect -> coroutineScope.launch {
                        modalSheetState.hide()
                    }

                    else -> {}
                }
            }
    }

    // Title and state are passed as lambdas. The confirm button only sends DismissClicked to the
    // view model; this screen hides the sheet only when a ClearEffect arrives on the bus.
    CModalBottomSheetLayout(
        title = { "选择你的生日" },
        onConfirmButtonClick = { viewModel.onAction(ProfileEvent.DismissClicked) },
        state = { modalSheetState },
        modalBottomSheetContent = {
            //生日
            val defaultDate = LocalDate.now().minusYears(24)
            val minDate = LocalDate.now().minusYears(60)
            val maxDate = LocalDate.now().minusYears(18)

            wheelDatePicker(
                date = defaultDate,
                fromDate = minDate,
                toDate = maxDate,
                onDateChanged = { year, month, day ->
                    viewModel.onAction(ProfileEvent.OnDateOptionChanged(year, month, day))
                }
            )
        },
        content = {
            CBasePage(
                backgroundColor = Color.White,
                topBar = { NavigateButtonContent(nav, coroutineScope).Content() },
                snackbarHost = { SnackbarHostContent(viewModel).Content() },
                content = { StartMatchButtonContent(viewModel).Content() }

            )
        })
}

/**
 * Optional WeChat account field. Edits go out as UpdateWxchatAccount, with a text keyboard and a
 * 25-character cap passed as maxLength.
 */
@Composable
fun WeChatAccountView(viewModel: SignUpStep1ViewModel = viewModel()) {
    Column(modifier = Modifier) {
        Box(
            modifier = Modifier.padding(horizontal = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "请填写你的微信号(选填，可在我的资料里修改)",
                style = MaterialTheme.typography.bodySmall,
                color = AppColors.labelColor()
            )
        }
        Spacer(modifier = Modifier.padding(vertical = 4.dp))
        CBasicTextFieldLargeCorner(
            value = viewModel.currentUiState.wxchatAccount,
            onValueChange = { viewModel.onAction(ProfileEvent.UpdateWxchatAccount(it)) },
            color = AppColors.inputTextColor(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            maxLength = 25
        )
    }
}

/**
 * Renders AppTheme with an empty content block, so the preview shows no part of the sign-up
 * screen.
 */
@Preview
@Composable
fun SignUpStep1ScreenPreview() {
    AppTheme {}
}

/**
 * Avatar picker. UploadImagesView handles the storage permission and photo choice, the first
 * chosen photo goes through the crop contract, and the crop result is sent to the view model as an
 * upload event. The shown image is currentUiState.avatarUrl, or a bundled placeholder while that
 * value is blank.
 */
@Composable
fun AvatarView(
    viewModel: SignUpStep1ViewModel = viewModel()
) {
    // The context is captured here so the crop result callback can pass context.contentResolver
    // with a Uri-based upload.
    var context = LocalContext.current
    rememberCoroutineScope()

    // The launcher is registered during composition. A null crop result sends nothing. A result
    // without a uri sends UploadAvatarByPath built from its sourceMedia values, and a result with
    // a uri sends UploadAvatarByUri with the resolver, file name and MIME type.
    val launcher =
        rememberLauncherForActivityResult(CropImageActivityResultContract(), onResult = { cropResult ->
            cropResult?.let { resource ->
                if (resource.uri == null) {
                    viewModel.onAction(
                        ProfileEvent.UploadAvatarByPath(
                            resource.sourceMedia.p(),
                            resource.sourceMedia.o(),
                            resource.sourceMedia.n()
                        )
                    )

                } else {
                    viewModel.onAction(
                        ProfileEvent.UploadAvatarByUri(
                            resource.uri!!,
                            context.contentResolver,
                            resource.fileName,
                            resource.mimeType
                        )
                    )
                }

            }
        })
    // The permission to check is context.storagePermission, and the snackbar message is shown in
    // the view model's snackbarHostState. onLaunched forwards its argument to the view model as
    // OpenAlbum.
    UploadImagesView(
        modifier = Modifier.size(100.dp),
        snackbarHostState = viewModel.snackbarHostState,
        checkPermisson = context.storagePermission,
        snackbarMessage = "读取/存储权限使用说明：用于用户头像的上传",
        onLaunched = {
            viewModel.onAction(ProfileEvent.OpenAlbum(it))
        },
        onSelectedPhotosResult = { resources ->
            if (!resources.isNullOrEmpty()) {
                // Only the first selected resource is used. A null or empty result list does
                // nothing.
                resources[0].let {
                    val path = it.p()
                    val second = it.o()
                    val third = it.n()
                    it.q()
                    // Any exception thrown while launching is caught and dropped. In that case no
                    // crop screen opens and no upload event is sent for this selection.
                    try {
                        // Arguments are passed in the order path, 1, 1, third, second, 600, 600
                        // and the resource itself, so the values read as second and third go in
                        // swapped.
                        launcher.launch(
                            CropRequest(
                                path,
                                1,
                                1,
                                third,
                                second,
                                600,
                                600,
                                it
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        },
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                AsyncImage(
                    model = viewModel.currentUiState.avatarUrl.let {
                        if (it.isBlank()) {
                            R.mipmap.zc_zp
                        } else {
                            it
                        }
                    },
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(64.dp),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
                // The "tap to add" hint shows only while no avatar URL is set. Once one is stored,
                // the column holds just the 64dp circular image.
                if (viewModel.currentUiState.avatarUrl.isBlank()) {
                    Spacer(modifier = Modifier.padding(vertical = 4.dp))
                    Text(
                        text = "点击添加头像",
                        style = MaterialTheme.typography.bodyMedium,
                        color = AppColors.hintTextColor()
                    )
                }
            }
        }
    )
}

/**
 * Read-only birthday display. It shows currentUiState.birthConfirm, and a tap sends LoadProfile;
 * this file opens the picker sheet only when a DismissEffect arrives from the bus.
 */
@Composable
fun BirthdayView(viewModel: SignUpStep1ViewModel = viewModel()) {
    // Focus is cleared on tap so a text field focused above loses focus before the view model is
    // asked to act.
    val focusManager = LocalFocusManager.current
    // The whole string uses the bodySmall font size. Numbers are bold in the highlight colour and
    // the 年/月/日 units are normal weight in the secondary colour. Fixed runs of spaces set the
    // gaps: 7 after each number and 16 after 年 and 月. A null part appends an empty string, so with
    // no birthday chosen the three unit characters still appear in their usual places.
    val dateText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontSize = MaterialTheme.typography.bodySmall.fontSize
            )
        ) {
            withStyle(
                style = SpanStyle(
                    color = AppColors.highlightTextColor(),
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(viewModel.currentUiState.birthConfirm.year?.toString() ?: "")
                append("       ")
            }
            withStyle(style = SpanStyle(color = AppColors.secondaryTextColor(), fontWeight = FontWeight.Normal)) {
                append("年")
                append("                ")
            }
            withStyle(
                style = SpanStyle(
                    color = AppColors.highlightTextColor(),
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(viewModel.currentUiState.birthConfirm.month?.toString() ?: "")
                append("       ")
            }
            withStyle(
                style = SpanStyle(
                    color = AppColors.secondaryTextColor(),
                    fontWeight = FontWeight.Normal
                )
            ) {
                append("月")
                append("                ")
            }
            withStyle(
                style = SpanStyle(
                    color = AppColors.highlightTextColor(),
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(viewModel.currentUiState.birthConfirm.day?.toString() ?: "")
                append("       ")
            }
            withStyle(style = SpanStyle(color = AppColors.secondaryTextColor(), fontWeight = FontWeight.Normal)) {
                append("日")
            }
        }
    }
    Column(modifier = Modifier) {
        Box(
            modifier = Modifier.padding(horizontal = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "选择你的生日",
                style = MaterialTheme.typography.bodySmall,
                color = AppColors.labelColor()
            )
        }
        Spacer(modifier = Modifier.padding(vertical = 4.dp))
        // The Box has a fixed 54dp height and owns the click, so the disabled field inside it
        // receives no input and the whole area acts as one button.
        Box(
            modifier = Modifier
                .height(54.dp)
                .clickableLimit {
                    focusManager.clearFocus()
                    viewModel.onAction(ProfileEvent.LoadProfile)
                },
            contentAlignment = Alignment.Center
        ) {
            // Disabled field only draws the input background behind the date text
            CBasicTextFieldLargeCorner(
                value = "",
                onValueChange = { },
                color = AppColors.inputTextColor(),
                enabled = false,
                placeholder = ""
            )
            // Drawn after the field so it sits on top of the field's background, centred by the
            // Box's contentAlignment.
            BasicText(text = dateText)
        }
    }
}
