/*
 * Renders the "mine" profile tab: a header with avatar, nickname, logout text, follow counts and a
 * member banner, then a list of menu rows built with UserItem. All user data is read from the view
 * model's userInfoState, so each field falls back to a default (a bundled image, an empty string,
 * zero or "NOT_SUBMIT") while userInfo is null. Taps leave the screen in three ways: ProfileAction
 * dispatches to the view model, route events posted on FlowBus, or direct NavController.navigate
 * calls. The two dialogs are composed up front and shown or hidden only through view model state.
 */
package app.ui.page

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import com.evnomex.danbao.R
import com.evnomex.danbao.ui.widget.CBaseMainChildPage
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.ProfileAction
import com.evnomex.danbao.viewmodel.ProfileViewModel
import app.extension.clickableLimit
import app.extension.format2
import app.extension.parseDateTime
import app.ui.widget.CInputDialog
import app.ui.widget.FanNumberView
import ui.widget.CBasicDialog
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import model.RealPersonAuthStatus
import model.VerifyStatus
import app.state.UiEvent

/**
 * 我的页面
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun ProfileScreen(
    nav: NavController,
    model: ProfileViewModel = hiltViewModel()
) {
    // Alias of nav. Every direct navigate call in the header banner and the menu rows goes through
    // it.
    val controller = nav
    // Scope remembered for this composition. It is the scope handed to each FlowBus.postAnnotated
    // call in the click handlers below, because click lambdas run outside composition.
    val scope = rememberCoroutineScope()

    // Used only as the LaunchedEffect key below.
    val context = LocalContext.current
    // Drives repeatOnLifecycle and is also passed to the event collector.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds the input dialog's state. Reading uiState.value in composition subscribes this screen,
    // so a change to the dialog state recomposes it.
    val uiState = model.uiState
    // The left button dispatches CloseDialog, the same action as tapping the nickname row. Only
    // onConfirm dispatches SubmitProfile.
    CInputDialog(uiState.value, onValueChange = {
        model.dispatch(ProfileAction.UpdateDialogCurrentValue(it))
    }, onDismiss = {
        model.dispatch(ProfileAction.CloseDialog)
    }, onConfirm = {
        model.dispatch(ProfileAction.SubmitProfile)
    },)

    // Both vertical paddings are zero, so the page content starts and ends at the container edges.
    CBaseMainChildPage(
        modifier = Modifier.padding(PaddingValues(top = 0.dp, bottom = 0.dp)),
    ) {

        // Keyed on context, so the effect starts once per context. repeatOnLifecycle registers the
        // user-info collector again every time the screen returns to RESUMED, for example after
        // coming back from a sub-page; the sticky bus replays the last user info to it.
        LaunchedEffect(context) {
            // repeatOnLifecycle suspends until the owner is destroyed. It cancels the block each
            // time the owner drops below RESUMED and starts it again on each return to RESUMED.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // ProfileEventCollector(...) yields something that is invoked with the
                // repeatOnLifecycle scope. Any collection it starts in that scope is therefore
                // cancelled whenever the screen leaves RESUMED.
                ProfileEventCollector(lifecycleOwner, model)(this)
            }
        }
        // Visibility is a State owned by the view model. Reading .value here recomposes the dialog
        // whenever a dispatched action changes it.
        val mDialogVisible = model.dialogVisible
        // Logout is dispatched only from onConfirmClick. onCancelClick and onDismissRequest only close the dialog.
        CBasicDialog(
            show = mDialogVisible.value,
            title = "退出",
            text = "确定退出登录吗？",
            onDismissRequest = {
                model.dispatch(ProfileAction.DismissDialog)
            },
            onConfirmClick = {
                model.dispatch(ProfileAction.HideDialog)
            },
            onCancelClick = {
                model.dispatch(ProfileAction.DismissDialog)
            }
        )
        // Header and menu share one vertically scrolling column, so on short screens they scroll
        // together.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.pageBackground())
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The background is applied before both paddings, so the header colour also fills the
            // padded area. The paddings stack to 16dp on each side, 48dp on top and 24dp at the
            // bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.headerBackground())
                    .wrapContentHeight()
                    .padding(16.dp, 0.dp)
                    .padding(top = 48.dp, bottom = 24.dp)
                    .testTag("上半部分")
            ) {


                // Top row, left to right: avatar, nickname with edit icon, then the logout text
                // pushed to the right edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 6.dp, top = 12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    val userInfo = model.userInfoState.value.userInfo
                    // When userInfo or its avatar is null, the model becomes a drawable resource
                    // id instead of a remote value. The placeholder and error painters use the
                    // same image, so loading and failed loads look identical.
                    val avatar = userInfo?.avatar ?: R.mipmap.ltxq_touxiang_pic
                    AsyncImage(
                        model = avatar,
                        contentDescription = null,
                        modifier = Modifier
                            .size(59.dp)
                            .clip(CircleShape)
                            .clickableLimit {
                                // The avatar opens "introduction" through a posted route event
                                // with an empty bundle. The "我的资料" row reaches the same route by
                                // calling controller.navigate directly.
                                FlowBus.postAnnotated(scope,
                                    UiEvent.OpenRouteEvent("introduction", bundleOf())
                                )
                            },
                        placeholder = painterResource(R.mipmap.ltxq_touxiang_pic),
                        error = painterResource(R.mipmap.ltxq_touxiang_pic),
                        contentScale = ContentScale.Crop
                    )
                    Row(
                        modifier = Modifier
                            .padding(start = 8.dp, top = 8.dp)
                            .clickableLimit {
                                // The whole nickname row is the tap target. It posts
                                // "personal_detail_mine" with isSelf set to true, the same flag
                                // the circle row sends.
                                FlowBus.postAnnotated(scope, UiEvent.OpenRouteEvent("personal_detail_mine", bundleOf("isSelf" to true)))
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Reads userInfo again inside this Row scope, shadowing the value read for
                        // the avatar.
                        val userInfo = model.userInfoState.value.userInfo
                        // A missing nickname renders as an empty Text, so only the edit icon stays
                        // visible.
                        val nickname = userInfo?.nickname ?: ""
                        Text(
                            nickname,
                            color = AppColors.textPrimary(),
                            style = androidx.compose.material3.MaterialTheme.typography.bodySmall
                        )
                        Spacer(
                            Modifier.padding(horizontal = 1.dp)
                        )
                        Image(
                            painter = painterResource(R.mipmap.user_revise),
                            contentDescription = null
                        )
                    }
                    // fillMaxWidth here takes whatever width the avatar and nickname row leave.
                    // End alignment then places the logout text at the right edge.
                    Column(horizontalAlignment = Alignment.End, modifier = Modifier.fillMaxWidth()) {
                        Text(
                            "退出",
                            modifier = Modifier
                                .padding(0.dp, 2.dp, 8.dp, 0.dp)
                                .clickableLimit {
                                    // The logout dialog is driven only by view model state, so
                                    // this tap dispatches ShowDialog rather than changing local
                                    // state.
                                    model.dispatch(ProfileAction.ShowDialog)
                                },
                            color = AppColors.textPrimary(),
                            style = androidx.compose.material3.MaterialTheme.typography.bodySmall
                        )
                    }

                }
                Spacer(
                    Modifier.padding(vertical = 8.dp)
                )
                // Each count defaults to 0 while user info is missing, so FanNumberView always
                // receives three non-null numbers.
                val userInfo = model.userInfoState.value.userInfo
                val focusCount = userInfo?.focusCount ?: 0
                val fansCount = userInfo?.fansCount ?: 0
                val visitorCount = userInfo?.visitorCount ?: 0
                FanNumberView(
                    followCount = focusCount,
                    fansCount = fansCount,
                    visitorCount = visitorCount
                )


                Spacer(
                    Modifier.padding(vertical = 8.dp)
                )

                // ProfileMemberView calls hiltViewModel() itself and gets the same instance as
                // this screen within one ViewModelStoreOwner. The clickable modifier passed in is
                // applied before its background, so the whole black banner opens "member".
                ProfileMemberView(modifier = Modifier.clickableLimit(onClick = { controller.navigate("member") }))
            }
            // The 0.2dp gaps between the white rows let the page background show through as thin
            // dividers.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(
                    0.2.dp
                ),
                horizontalAlignment = Alignment.Start
            ) {
                // An empty subtitle leaves only the trailing arrow on the right side of the row.
                UserItem(
                    R.mipmap.ueser_yaoqingyoujiang,
                    "邀请有奖",
                    "",
                ) {
                    controller.navigate("invite")
                }
                UserItem(
                    R.mipmap.ueser_wodeqianbao,
                    "我的钱包",
                    "",
                ) {
                    controller.navigate("mywallet")
                }
                UserItem(
                    R.mipmap.ueser_wodeziliao,
                    "我的资料",
                    "",
                ) {
                    controller.navigate("introduction")
                }
                UserItem(
                    R.mipmap.ueser_wodequanzi,
                    "我的圈子",
                    "",
                ) {
                    // This row posts a route event rather than calling controller.navigate, unlike
                    // the neighbouring rows.
                    FlowBus.postAnnotated(scope,
                        UiEvent.OpenRouteEvent(
                            "social_circle_mine",
                            bundleOf("isSelf" to true)
                        )
                    )
                }
                val userInfo = model.userInfoState.value.userInfo
                // The string must equal a RealPersonAuthStatus constant name. valueOf picks that
                // constant and shows its label; with no user info, the label of NOT_SUBMIT is
                // shown.
                val realPersonAuth = userInfo?.realPersonAuth ?: "NOT_SUBMIT"
                UserItem(
                    R.mipmap.ueser_zhenrenrenzheng,
                    "真人认证",
                    RealPersonAuthStatus.valueOf(realPersonAuth).label,
                ) {
                    // Unlike the real-name row below, this row does not navigate. It dispatches
                    // CheckRealPersonAuth and leaves the next step to the view model.
                    model.dispatch(ProfileAction.CheckRealPersonAuth)
                }
                // Reuses the userInfo read for the row above and resolves the label the same way,
                // through VerifyStatus.valueOf.
                val realNameAuth = userInfo?.realNameAuth ?: "NOT_SUBMIT"
                UserItem(
                    R.mipmap.ueser_shimingrenzheng,
                    "实名认证",
                    VerifyStatus.valueOf(realNameAuth).label,
                ) {
                    controller.navigate("real_name_auth_route")
                }
                UserItem(
                    R.mipmap.ueser_help,
                    "帮助和反馈",
                    "",
                ) {
                    controller.navigate("help_feedback")
                }
                UserItem(
                    R.mipmap.ueser_setup,
                    "设置",
                    ""
                ) {
                    controller.navigate("setting")
                }
            }
        }
    }
}

/**
 * Member banner whose expiry text and trailing button image depend on whether isVip equals 1. The
 * caller's modifier is applied first, so click handling and size set by the caller wrap the styled
 * banner.
 */
@Composable
fun ProfileMemberView(modifier: Modifier = Modifier, model: ProfileViewModel = hiltViewModel()) {
    val userInfo = model.userInfoState.value.userInfo
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Black, MaterialTheme.shapes.extraLarge)
            .padding(12.dp, 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.height(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.mipmap.home_vip),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(
                Modifier.padding(horizontal = 2.dp)
            )
            Text(
                "会员",
                color = Color(0xFFFFA519),
                style = MaterialTheme.typography.bodySmall
            )
            // Only an isVip value of exactly 1 counts as a member. A null userInfo, or any other
            // value, takes the non-member path with no expiry text.
            if (userInfo?.isVip == 1) {
                // Expiry date for active members
                Box(Modifier.height(16.dp), contentAlignment = Alignment.BottomStart) {
                    // Missing expiresVip or a null parse result yields an empty date, so the label
                    // then reads "(已开通,到期)".
                    val time = userInfo?.expiresVip?.parseDateTime();
                    val orderExpireTime = time?.format2("yyyy-MM-dd") ?: ""
                    Text(
                        text = "(已开通,${orderExpireTime}到期)",
                        color = Color(0xFFFFA519),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
        // weight(1f) gives this row the width left after the label group. End arrangement then
        // pushes the slogan and the button image to the right.
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.weight(1f, fill = true)
        ) {
            Text(
                "加入会员,立享专属特权",
                color = Color(0xFFF8E3B2),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodySmall
            )

            Spacer(
                Modifier.padding(horizontal = 2.dp)
            )
            // Members see the user_xufei image and everyone else sees user_kaitong. The same isVip
            // == 1 test as above decides.
            Image(
                painter = if (userInfo?.isVip == 1) painterResource(R.mipmap.user_xufei) else painterResource(
                    R.mipmap.user_kaitong,
                ),
                contentDescription = null
            )
        }

    }
}



/**
 * Preview wraps nothing in the theme, so it renders an empty surface.
 */
@Composable
@Preview
fun ProfileScreenPreview() {
    AppTheme {
    }
}

/**
 * One menu row: icon and title on the left, then an optional subtitle and an arrow pushed to the
 * right. The whole row is tappable.
 */
@Composable
fun UserItem(
    @DrawableRes icon: Int,
    title: String,
    subtitle: String? = "",
    onClick: () -> Unit
) {
    // A null subtitle is shown the same way as an empty one.
    val text = subtitle ?: ""
    // clickableLimit comes before padding and height, so the tap area covers the full row,
    // including the 32dp horizontal padding. The 52dp height applies to the padded content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickableLimit(onClick = onClick)
            .padding(32.dp, 0.dp)
            .height(52.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(Modifier.padding(horizontal = 8.dp))
        Text(
            title,
            color = AppColors.textTitle(),
            fontSize = 14.sp,
            style = MaterialTheme.typography.bodyMedium
        )

        // fillMaxWidth takes the width left after the icon and title, so End arrangement aligns
        // the subtitle and arrow to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = AppColors.textSecondary(),
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.padding(horizontal = 2.dp))
            Image(painterResource(R.mipmap.user_more), contentDescription = null)
        }
    }
}

/**
 * Shows one row without a subtitle and one with "未提交", so both layouts can be compared.
 */
@Composable
@Preview
fun UserItemPreview() {
    AppTheme {
        Column(
            Modifier.fillMaxSize().background(AppColors.pageBackground()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            UserItem(
                R.mipmap.ueser_help,
                "帮助和反馈",
                "",
            ) {

            }
            UserItem(
                R.mipmap.ueser_help,
                "帮助和反馈",
                "未提交",
            ) {

            }
        }
    }
}
