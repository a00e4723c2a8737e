/*
 * Builds a settings page in Compose whose dialogs are driven by SettingViewModel state. Each
 * dialog reads its visibility and field values from the model and sends every edit, confirm,
 * cancel or dismiss back as an UpdateState action through dispatch. SettingScreen wraps everything
 * in CBasePage with a top bar that pops the back stack. It starts SettingLaunchedEffect once per
 * model, hosts the three dialogs, then shows a scrolling column whose rows come from
 * SettingScreenContent. SettingItem and SettingItemWithTip are reusable clickable rows that show a
 * title, a value and an arrow image.
 */
package app.ui.page

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.ui.theme.AppColors
import com.evnomex.danbao.R
import app.extension.clickableLimit
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.viewmodel.IntroductionViewModel
import com.evnomex.danbao.viewmodel.SettingViewModel
import com.evnomex.danbao.viewmodel.UpdateState
import ui.widget.CBasicDialog
import ui.widget.CBasicTextFieldDialog
import ui.widget.CDialogTextFieldView
import ui.widget.CTopAppBarLayout
import ui.widget.wrapWithContent

/**
 * Visibility comes from getPasswordState().show, and both dismiss and cancel dispatch
 * ChangePwdReset. Confirm dispatches ChangePwdSubmit with no arguments, so the field values reach
 * the model only through the per-field update actions below.
 */
@Composable
internal fun ChangePwdDialog(model: SettingViewModel = hiltViewModel()) =
    CBasicTextFieldDialog(model.getPasswordState().show, "修改密码", "提交", onDismissRequest = {
        model.dispatch(UpdateState.ChangePwdReset)
    }, onConfirmClick = {
        model.dispatch(UpdateState.ChangePwdSubmit)
    }, onCancelClick = {
        model.dispatch(UpdateState.ChangePwdReset)
    }, content = {
        Column {
            // 原密码
            CDialogTextFieldView(
                model.getPasswordState().oldPassword,
                8,
                "填写原密码"
            ) {
                // The field shows model.getPasswordState().oldPassword, so typed text appears only
                // after this dispatch updates that state.
                model.dispatch(UpdateState.UpdateChangePwdOldPassword(it))
            }
            Spacer(modifier = Modifier.padding(vertical = 6.dp))
            // 新密码
            CDialogTextFieldView(
                model.getPasswordState().newPassword,
                8,
                "填写新密码"
            ) {
                // This follows the same controlled-field pattern as the old password: the typed
                // text is held in the model's password state and read back on the next
                // recomposition.
                model.dispatch(UpdateState.UpdateChangePwdNewPassword(it))
            }
            Spacer(modifier = Modifier.padding(vertical = 6.dp))
            // 确认新密码
            CDialogTextFieldView(
                model.getPasswordState().newPasswordSure,
                8,
                "确认新密码"
            ) {
                // The confirmation entry is stored separately as newPasswordSure, and this dialog
                // does not compare it with newPassword itself.
                model.dispatch(UpdateState.UpdateChangePwdNewSurePassword(it))
            }
        }
    })

/**
 * Shown while model.isCleaning() is true; dismiss and cancel both dispatch DismissDialog, and
 * confirm dispatches NavigateBack.
 */
@Composable
internal fun CleanCacheDialog(model: SettingViewModel = hiltViewModel()) = CBasicDialog(
    model.isCleaning(),
    "清除缓存",
    "确认要清除所有缓存吗？",
    onDismissRequest = {
        model.dispatch(UpdateState.DismissDialog)
    },
    onConfirmClick = {
        model.dispatch(UpdateState.NavigateBack)
    },
    onCancelClick = {
        model.dispatch(UpdateState.DismissDialog)
    },
)

/**
 * A full-width tappable row with the title at the start and the value plus an arrow at the end,
 * pushed to opposite edges by SpaceBetween. clickableLimit is applied before background and
 * padding, so the whole padded row receives taps, not just the text.
 */
@Composable
internal fun SettingItem(
    title: String, value: String = "", onClick: () -> Unit = {},
    model: IntroductionViewModel = hiltViewModel()
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .clickableLimit(onClick = onClick)
        .background(Color.White)
        .padding(horizontal = 16.dp, vertical = 14.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
) {
    Text(title, color = AppColors.titleColor(), style = MaterialTheme.typography.bodyMedium)
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With the default empty value this Text takes no width, leaving only the arrow, still
        // offset by the 4.dp spacing.
        Text(value, color = AppColors.valueColor(), style = MaterialTheme.typography.bodyMedium)
        Image(painter = painterResource(R.mipmap.user_more), contentDescription = null)
    }
}

/**
 * Uses the same row layout as SettingItem, but the start side stacks the title above a smaller tip
 * line, and isJumpTo controls whether the trailing arrow is visible.
 */
@Composable
internal fun SettingItemWithTip(
    title: String,
    tip: String,
    value: String = "",
    isJumpTo: Boolean = true,
    onClick: () -> Unit = {},
    model: IntroductionViewModel = hiltViewModel()
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .clickableLimit(onClick = onClick)
        .background(Color.White)
        .padding(horizontal = 16.dp, vertical = 14.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
) {
    Column {
        Text(title, color = AppColors.titleColor(), style = MaterialTheme.typography.bodyMedium)
        Text(tip, color = AppColors.tipColor(), style = MaterialTheme.typography.labelSmall)
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(value, color = AppColors.valueColor(), style = MaterialTheme.typography.bodyMedium)
        // The arrow stays in the layout but is hidden when the item does not navigate
        Image(
            painter = painterResource(R.mipmap.user_more), contentDescription = null,
            modifier = Modifier.alpha(if (isJumpTo) 1F else 0F)
        )
    }
}

/**
 * The page's three dialogs; each shows only while its flag in the view model is set.
 */
@Composable
private fun SettingContent() {
    ChangePwdDialog()
    CleanCacheDialog()
    ChangePhoneNumberDialog()
}

/**
 * The back action in the top bar pops the NavController back stack directly instead of dispatching
 * to the model.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun SettingScreen(nav: NavController, model: SettingViewModel = hiltViewModel()) =
    CBasePage(
        backgroundColor = AppColors.backgroundColor(),
        topBar = { CTopAppBarLayout("设置", AppColors.backgroundColor(), navController = nav) { nav.popBackStack() } },
    ) {
        // Keyed on model, so this runs once per view model instance when the screen enters
        // composition, not on every recomposition.
        LaunchedEffect(model) {
            SettingLaunchedEffect(model)
        }
        // The dialog host is composed before and outside the scrolling column, so the dialogs are
        // not placed inside the scroll container.
        wrapWithContent {
            SettingContent()
        }
        // verticalScroll with rememberScrollState keeps the scroll position across recompositions,
        // and fillMaxSize with the background colour covers any space below a short list.
        Column(
            Modifier
                .fillMaxSize()
                .background(AppColors.backgroundColor())
                .verticalScroll(rememberScrollState())
        ) {
            WhiteCornerColumn {
                // The rows come from SettingScreenContent inside a WhiteCornerColumn, which
                // receives the same model instance the launched effect uses.
                SettingScreenContent(model, nav)
            }
        }
    }

/**
 * The preview passes a directly constructed SettingViewModel instead of the hiltViewModel default,
 * together with a fresh NavController from rememberNavController.
 */
@Preview
@Composable
fun SettingScreenPreview() =
    SettingScreen(nav = rememberNavController(), model = SettingViewModel())

/**
 * Holds four fields: the old number and its code, then the new number and its code. Visibility
 * comes from getPhoneState().show; dismiss and cancel dispatch ChangePhoneReset, and confirm
 * dispatches NewPhoneSubmit.
 */
@Composable
internal fun ChangePhoneNumberDialog(model: SettingViewModel = hiltViewModel()) =
    CBasicTextFieldDialog(
        model.getPhoneState().show,
        "更换绑定手机",
        "提交",
        onDismissRequest = {
            model.dispatch(UpdateState.ChangePhoneReset)
        },
        onConfirmClick = {
            model.dispatch(UpdateState.NewPhoneSubmit)
        },
        onCancelClick = {
            model.dispatch(UpdateState.ChangePhoneReset)
        },
        content = {
            Column {
                // CenterEnd alignment in this Box overlays the send-code button on the trailing
                // end of the old-number field, so both share one row.
                Box(contentAlignment = Alignment.CenterEnd) {
                    // 原手机号码
                    CDialogTextFieldView(
                        model.getPhoneState().oldPhoneNumber,
                        11,
                        "填写原手机号码"
                    ) {
                        model.dispatch(UpdateState.UpdateOldPhoneNumber(it))
                    }
                    wrapWithContent {
                        SendCodeButton(model).Content()
                    }
                }
                Spacer(modifier = Modifier.padding(vertical = 6.dp))
                // 验证码
                CDialogTextFieldView(
                    model.getPhoneState().oldPhoneSmsCode,
                    6,
                    "填写验证码"
                ) {
                    // The code for the old number is stored as oldPhoneSmsCode, separate from
                    // newPhoneSmsCode below, so the two verification steps keep independent
                    // values.
                    model.dispatch(UpdateState.UpdateOldPhoneSmsCode(it))
                }
                Spacer(modifier = Modifier.padding(vertical = 6.dp))
                // This uses the same overlay arrangement as the old-number row, this time pairing
                // the new-number field with its own code button.
                Box(contentAlignment = Alignment.CenterEnd) {
                    // 新手机号码
                    CDialogTextFieldView(
                        model.getPhoneState().newPhoneNumber,
                        11,
                        "填写新手机号码"
                    ) {
                        model.dispatch(UpdateState.UpdateNewPhoneNumber(it))
                    }
                    wrapWithContent {
                        // AltCodeButton is a separate object from SendCodeButton, also built from
                        // this dialog's model and drawn through its Content().
                        AltCodeButton(model).Content()
                    }
                }
                Spacer(modifier = Modifier.padding(vertical = 6.dp))
                // 验证码
                CDialogTextFieldView(
                    model.getPhoneState().newPhoneSmsCode,
                    6,
                    "填写验证码"
                ) {
                    // Typed text shows up only after this dispatch updates newPhoneSmsCode, the
                    // same as every other field in the dialog.
                    model.dispatch(UpdateState.UpdateNewPhoneSmsCode(it))
                }
            }
        })

/**
 * This preview relies on the default hiltViewModel() for its model, unlike SettingScreenPreview,
 * which constructs one directly.
 */
@Preview
@Composable
internal fun ChangePhoneNumberDialogPreview() = ChangePhoneNumberDialog()
