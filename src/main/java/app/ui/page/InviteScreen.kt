/*
 * Shows an invite web page in a WebView inside a modal bottom sheet layout whose sheet holds a
 * share board, with both parts reading state from InviteViewModel. On first composition
 * InviteScreen calls markReady, asks the model to reload user info, and subscribes to two FlowBus
 * channels. A picker close event opens the sheet, and a location event sends its user info back
 * into the model. The share board matches a fixed list of platforms against the model's
 * shareContents. For each match it builds a ShareAction whose media depends on the entry's type.
 * ShareItemView draws each clickable icon-and-label cell.
 */
package app.ui.page

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import android.webkit.WebResourceRequest
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.evnomex.danbao.MainActivity
import com.evnomex.danbao.R
import app.extension.clickableLimit
import com.evnomex.danbao.repo.model.response.ShareContentData
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.BaseViewModel
import com.evnomex.danbao.viewmodel.InviteViewModel
import com.evnomex.danbao.viewmodel.PickerEvent
import com.evnomex.danbao.viewmodel.UserInfoEvent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import ui.widget.CModalBottomSheetLayout as ModalBottomSheetLayoutSimple
import app.state.UiEvent
import app.ui.theme.AppColors
import app.utils.DataStoreUtils
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InviteScreen(
    navController: NavController,
    model: InviteViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val navigator = rememberWebViewNavigator()
    val webState = rememberWebViewState(url = model.getInviteState().url)
    // The invite URL is set by markReady after the first composition, so its host is read per request.
    val webClient = remember {
        object : AccompanistWebViewClient() {
            override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, request: WebResourceRequest?): Boolean =
                request?.url?.host != android.net.Uri.parse(model.getInviteState().url).host
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // skipHalfExpanded makes show() open the sheet fully, with no half-height stop.
    val sheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Keyed on Unit, this block runs once while the screen stays in composition, so markReady and
    // the registrations below happen once per entry rather than on every recomposition.
    LaunchedEffect(Unit) {
        model.markReady()
        model.dispatch(UserInfoEvent.ReloadUserInfoEvent)
        // Only ClosePickerEvent is acted on and other PickerEvent subtypes are ignored. The bus
        // key is the class's simple name and must match the key used by the sender.
        FlowBus.getEventBus(PickerEvent::class.simpleName!!)
            .register(lifecycleOwner) {
                if (it is PickerEvent.ClosePickerEvent) {
                    // show() suspends while the sheet animates, so it is launched in the
                    // composition's scope instead of being called from the bus callback directly.
                    scope.launch { sheetState.show() }
                }
            }

        // This key uses the qualified class name, unlike the picker bus above. The cast assumes
        // only LocationEvent values are posted under it, and any other type would throw
        // ClassCastException.
        FlowBus.getStickyEventBus(UiEvent.LocationEvent::class.qualifiedName!!)
            .register(lifecycleOwner) {
                model.dispatch(UserInfoEvent.RefreshUserInfoEvent((it as UiEvent.LocationEvent).userInfo))
            }
    }

    // The sheet state is passed as a lambda, so the layout reads the same remembered state that
    // the picker callback above calls show() on.
    ModalBottomSheetLayoutSimple(
        state = { sheetState },
        modalBottomSheetContent = { ShareBoardBottomView() },
        content = {
            CBasePage(
                modifier = Modifier,
                backgroundColor = Color.White,
                topBar = {},
            ) {
                Column(modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // weight(1f) lets the WebView take all the column height left after any other
                    // children.
                    WebView(
                        state = webState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        navigator = navigator,
                        client = webClient,
                        onCreated = { webView ->
                            webView.settings.javaScriptEnabled = true
                            webView.addJavascriptInterface(AndroidBridge(scope, context, navigator, navController,
                                DataStoreUtils.instance.getValue("header_token", "1")), "bridge")
                            webView.setOnLongClickListener {
                                webView.evaluateJavascript("javascript:alert(window.bridge.getToken())") {
                                }
                                true
                            }
                        }
                    )
                }
            }
        }
    )
}

@Preview
@Composable
fun InviteScreenPreview() {
    // The view model comes from hiltViewModel here too, so this preview needs Hilt to supply
    // InviteViewModel.
    InviteScreen(rememberNavController())
}


@Preview
@Composable
fun ShareBoardBottomPreview() {
    ShareBoardBottomView()
}

/**
 * Renders the share platforms as a grid and starts a share on tap, using the model's current
 * shareContents each time it composes.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ShareBoardBottomView(
    model: InviteViewModel = hiltViewModel(),
) {
    val cScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The list order sets the grid order: with three per row, Wechat, WechatCircle and Qq fill the
    // first row and Link sits alone in the second.
    val list: MutableList<ShareItem> = mutableListOf<ShareItem>(ShareItem.Wechat,
        ShareItem.WechatCircle,
        ShareItem.Qq,
        ShareItem.Link)

    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .wrapContentHeight()
        .padding(horizontal = 18.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top) {
        Text("分享到", color = AppColors.titleText(), style = MaterialTheme.typography.bodyLarge)
        Spacer(modifier = Modifier.padding(vertical = 16.dp))
        FlowRow(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(start = 24.dp, bottom = 36.dp),
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.spacedBy(space = 24.dp),
            maxItemsInEachRow = 3) {
            for (item in list) {
                // Each Box takes an equal share of its row. A platform with no matching content
                // still takes its slot, which leaves a blank cell.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    val shareData: ShareContentData? =
                        model.getInviteState().shareContents.find { item.getName() == it.target }
                    shareData?.let {
                        // Inside the click lambda, it is the matched ShareContentData, because the
                        // lambda itself takes no parameter. The context cast throws if the screen
                        // is hosted by any activity other than MainActivity. A type other than
                        // poster, text or link shares nothing.
                        ShareItemView(item.getIconRes(), item.getLabel(), onEmptyClick = {
                            val shareAction: ShareAction = ShareAction(context as MainActivity).setPlatform(item.getMediaType())
                            if (it.type == "poster") {
                                cScope.launch {
                                    // Without loaded user info, an empty uid is passed to the
                                    // poster builder.
                                    val currentUid = model.getInviteState().userInfo?.userid?.toString() ?: ""
                                    // The poster is built inside a coroutine, and when
                                    // createPoster returns null no share is started.
                                    BaseViewModel.createPoster(context, currentUid, it.content)?.let { bitmap ->
                                        shareAction.withMedia(UMImage(context, bitmap)).share()
                                    }
                                }
                            } else if (it.type == "text") {
                                // A null content is shared as empty text rather than being
                                // skipped.
                                shareAction.withText(it.content.orEmpty()).share()
                            } else if (it.type == "link") {
                                // For link entries, the content itself is the URL of the shared
                                // web page.
                                val webObj = UMWeb(it.content.orEmpty())
                                shareAction.withMedia(webObj).share()
                            }
                        })
                    }
                }
            }

        }
    }
}

@Preview
@Composable
fun ShareItemPreview() {
    val emptyClick: () -> Unit = {}
    // Uses a fixed icon and label, so the cell can be previewed without a view model.
    ShareItemView(R.mipmap.hy_weixin, "微信", emptyClick)
}

/**
 * Draws one icon above its label and runs onEmptyClick when tapped. The icon has no content
 * description, so the label text is the only description of the cell.
 */
@Composable
fun ShareItemView(
    @DrawableRes iconId: Int,
    itemText: String,
    onEmptyClick: () -> Unit = {},
) {
    Column(modifier = Modifier.clickableLimit { onEmptyClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top) {
        Image(
            painterResource(id = iconId),
            contentDescription = null,
        )
        // A Spacer padded by 4.dp on every side leaves an 8.dp gap between the icon and the label.
        Spacer(modifier = Modifier.padding(4.dp))
        Text(itemText, color = AppColors.bodyText(), style = MaterialTheme.typography.bodyMedium)
    }
}
