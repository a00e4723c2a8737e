/*
 * Builds a Compose real-name verification page: a gradient background with a title, a card for
 * name and ID number, a card for the ID photo upload, a notice text, and a submit button below the
 * scrolling area. RealNameAuthScreen lays out the page. IdCardInfoInputLayout stacks two titled
 * sections built with IdCardInputLayoutView and filled by IdCardInputView and
 * IdCardImageUploadView. Data flows one way: each composable reads AuthRealNameViewModel.state and
 * sends user input back as ProfileEditEvent values through handleAction. Child composables get the
 * view model through their own hiltViewModel default, so they share the screen's instance only
 * when resolved under the same ViewModelStoreOwner; state.editable gates the fields, the button
 * and the upload control.
 */
package com.evnomex.danbao.ui.page

import app.ui.theme.AppTheme
import app.ui.theme.GrayNormal
import ui.widget.CBasicTextFieldLargeCornerWithTitle
import ui.widget.CButton
import ui.widget.wrapWithContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil3.compose.AsyncImage
import com.evnomex.danbao.extension.scrollbar
import com.evnomex.danbao.ui.page.widget.CRequestPermissionSingleUploadByCameraImageView as UploadImagesView
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.viewmodel.AuthRealNameViewModel
import com.evnomex.danbao.viewmodel.ProfileEditEvent
import github.leavesczy.matisse.MediaResource

@Composable
fun RealNameAuthScreen(
    nav: NavController,
    model: AuthRealNameViewModel = hiltViewModel()
) {
    val scope = rememberCoroutineScope()
    val ctx = LocalContext.current

    // Keyed on the context, so markReady runs when the screen enters composition and again only if
    // the LocalContext instance changes; plain recomposition does not re-run it.
    LaunchedEffect(ctx) {
        model.markReady()
    }

    // layout of the screen
    CBasePage(
        modifier = Modifier,
        true,
        statusBarColor = Color(0xFF72BDEF),
        snackbarHost = {
            SnackbarHost(hostState = model.snackbarHostState)
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(Color(0xFF72BDEF), Color(0xFFC7E2F7), Color(0xFFFFFFFF))
                        )
                    )
            ) {
                // One ScrollState is shared by the scrollbar modifier and verticalScroll, so the
                // indicator tracks the real content offset.
                val scrollState = rememberScrollState()
                // Weights 90 and 10 split the column height; on an 800dp column the scrolling part
                // gets 720dp and the button box at most 80dp, and with fill = false the box may be
                // shorter than that.
                Column(
                    modifier = Modifier
                        .weight(90f)
                        .scrollbar(scrollState)
                        .verticalScroll(scrollState)
                ) {
                    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                        // The title is pinned to the parent's top-start, and only the top edge of
                        // the info cards is linked, placing them directly under the title.
                        val (titleRef, infoRef) = createRefs()
                        RealNameTitleView(
                            modifier = Modifier.constrainAs(titleRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            }
                        )
                        IdCardInfoInputLayout(
                            modifier = Modifier.constrainAs(infoRef) {
                                top.linkTo(titleRef.bottom)
                            }
                        )
                    }
                    // Notice text stays inside the scrolling column, so it scrolls with the cards
                    // instead of staying fixed above the button.
                    Box(modifier = Modifier.padding(horizontal = 38.dp, vertical = 12.dp)) {
                        Text(
                            text = "实名仅用于判断您是否真人用户及提现账户信息核对，不会对信息做任何采集与保留，请放心填写。",
                            color = Color(0xFF7596B2),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                // The submit button is outside the scroll area, so it stays visible; it is
                // disabled whenever state.editable is false, matching the read-only fields.
                Box(
                    modifier = Modifier.weight(10f, fill = false),
                    contentAlignment = Alignment.Center,
                ) {
                    // button
                    CButton(
                        onClick = { model.handleAction(ProfileEditEvent.CancelEdit) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp)
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(Color(0xFF9A9FD6), Color(0xFF5D98DF))
                                ),
                                shape = MaterialTheme.shapes.extraLarge,
                            )
                            .height(54.dp),
                        enabled = model.state.editable,
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    ) {
                        Text(text = "确认提交")
                    }
                }
            }
        },
    )
}

/**
 * Two text fields show model.state values and dispatch UpdateName and UpdateIdCardNumber on each
 * change, so typed text appears only once the view model updates state; the card rounds only its
 * bottom corners so it sits flush under the section title.
 */
@Composable
fun IdCardInputView(model: AuthRealNameViewModel = hiltViewModel()) {
    // card wrapper
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .background(Color.White, RoundedCornerShape(0.dp, 0.dp, 28.dp, 28.dp))
            .padding(horizontal = 20.dp, vertical = 20.dp)
    ) {
        // name
        wrapWithContent {
            // Name input is capped at 8 characters, and ImeAction.Next moves focus on to the ID
            // number field.
            CBasicTextFieldLargeCornerWithTitle(
                title = "姓名",
                value = model.state.name,
                onValueChange = { model.handleAction(ProfileEditEvent.UpdateName(it)) },
                maxLength = 8,
                enabled = model.state.editable,
                textColor = GrayNormal,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                placeholder = "请输入你的真实姓名",
            )
        }
        // Vertical padding on an empty Spacer is applied above and below, giving a 24dp gap here.
        Spacer(Modifier.padding(vertical = 12.dp))
        // id card
        wrapWithContent {
            // A Text keyboard rather than Number lets non-digit characters be typed, and
            // ImeAction.Done ends input after this last field.
            CBasicTextFieldLargeCornerWithTitle(
                title = "身份证号",
                value = model.state.idCardNumber,
                onValueChange = { model.handleAction(ProfileEditEvent.UpdateIdCardNumber(it)) },
                maxLength = 18,
                enabled = model.state.editable,
                textColor = GrayNormal,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                placeholder = "请输入你的证件号码",
            )
        }
    }
}

@Preview
@Composable
@Suppress("FunctionName")
fun IdCardInfoInputLayoutPreview() {
    // The preview resolves the view model through hiltViewModel's default, like the real screen.
    IdCardInfoInputLayout()
}

/**
 * Section titles come from state.idCardStep1Title and idCardStep2Title through toString(), so any
 * non-String value is shown as its string form.
 */
@Composable
fun IdCardInfoInputLayout(
    modifier: Modifier = Modifier,
    model: AuthRealNameViewModel = hiltViewModel(),
) {
    Column(modifier) {
        IdCardInputLayoutView(
            title = model.state.idCardStep1Title.toString(),
            content = { IdCardInputView() }
        )
        // Padding on both sides of the Spacer gives a 20dp gap between the two sections.
        Spacer(Modifier.padding(vertical = 10.dp))
        IdCardInputLayoutView(
            title = model.state.idCardStep2Title.toString(),
            content = { IdCardImageUploadView() },
        )
    }
}

/**
 * Shared section shell: a light blue rounded block with a padded title above the caller's content,
 * which is drawn full width with no extra padding, so each inner card supplies its own.
 */
@Composable
fun IdCardInputLayoutView(
    title: String,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .background(Color(0xFFE2EBF8), MaterialTheme.shapes.extraLarge)
    ) {
        // 标题
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            color = Color.Black,
            style = MaterialTheme.typography.titleMedium,
        )
        // 内容
        content()
    }
}

@Preview
@Composable
@Suppress("FunctionName")
fun IdCardInputPreview() {
    IdCardInputView()
}

@Preview
@Composable
@Suppress("FunctionName")
fun RealNameAuthScreenNewPreview() {
    AppTheme {
        RealNameAuthScreen(nav = rememberNavController())
    }
}

@Composable
fun RealNameTitleView(
    modifier: Modifier = Modifier,
) {
    // wrapContentSize lets the header keep its natural size, so the top-start constraint places it
    // exactly.
    Column(modifier = modifier.wrapContentSize()) {
        Text(
            text = "实名认证",
            color = Color.White,
            style = MaterialTheme.typography.titleLarge,
        )
        // Vertical Spacer padding counts twice, giving 8dp between heading and subtitle.
        Spacer(Modifier.padding(vertical = 4.dp))
        Text(
            text = "因为真实 所以让你更受欢迎",
            color = Color(0xFF3A7EB8),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Shows the current ID photo and, while editable, a camera upload control; both read the same view
 * model state.
 */
@Composable
fun IdCardImageUploadView(
    model: AuthRealNameViewModel = hiltViewModel(),
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .background(Color.White, RoundedCornerShape(0.dp, 0.dp, 28.dp, 28.dp))
            .padding(horizontal = 32.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A blank URL falls back to the bundled drawable id, so Coil loads a local image; for
        // example idCardImgUrl = "  " fails isNotBlank and smrz_sfz is shown. The placeholder
        // appears while loading and sfz_shibai if loading fails.
        AsyncImage(
            model = model.state.idCardImgUrl.takeIf { it.isNotBlank() }
                ?: com.evnomex.danbao.R.mipmap.smrz_sfz,
            contentDescription = null,
            modifier = Modifier.width(188.dp).height(113.dp),
            placeholder = painterResource(id = com.evnomex.danbao.R.mipmap.smrz_sfz),
            error = painterResource(id = com.evnomex.danbao.R.mipmap.sfz_shibai),
            contentScale = ContentScale.Crop,
        )
        // When state.editable is false the upload control is not composed at all, leaving only the
        // image.
        if (model.state.editable) {
            Spacer(Modifier.padding(vertical = 8.dp))
            // Arguments are the snackbar host for messages, the Android camera permission name
            // with its rationale text, a callback forwarding TakeCamera events, and a callback for
            // the chosen MediaResource; the trailing lambda is empty.
            UploadImagesView(
                Modifier,
                model.snackbarHostState,
                "android.permission.CAMERA",
                "相机权限使用说明：用于拍摄用户实名认证信息上传",
                { model.handleAction(ProfileEditEvent.TakeCamera(it)) },
                { resource: MediaResource? ->
                    if (resource != null) {
                        // A null resource is ignored, so no upload event is sent.
                        model.handleAction(ProfileEditEvent.UploadAvatarToQiniu(resource.p(), resource.o(), resource.n()))
                    }
                },
            ) {
            }
        }
    }
}
