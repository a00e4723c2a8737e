/*
 * Shows one settings row that reports whether the system lets this app post notifications, and
 * sends the user to the system notification settings when it does not. The state is read from
 * NotificationManagerCompat when the screen is first composed and read again in CBasePage's
 * onResume callback. Tapping the row does nothing while notifications are enabled.
 */
package app.ui.page

import app.ui.theme.AppColors
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.extension.openNotificationSettings
import app.extension.showToast
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.viewmodel.BaseViewModel
import ui.widget.CTopAppBarLayout

/**
 * The page content lambda takes no padding parameter, so the lint check on an unused Material3
 * scaffold padding parameter is suppressed.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun NotificationSettingScreen(
    nav: NavController,
    model: BaseViewModel = hiltViewModel()
) {
    // 获取上下文（用于查询通知权限）
    val context = LocalContext.current
    // 通知开启状态（Compose响应式变量）
    val isNotificationEnabled = remember { mutableStateOf(NotificationManagerCompat.from(context).areNotificationsEnabled()) }
    // 协程作用域（当前未使用）
    val coroutineScope = rememberCoroutineScope()

    // onResume is the only place that brings a change made in system settings back into the state.
    // Without it, the row would keep showing "去开启" after the user returns with notifications
    // turned on.
    CBasePage(
        statusBarColor = AppColors.backgroundColor(),
        onResume = {
            // 重新查询系统通知权限
            isNotificationEnabled.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
        },
        topBar = {
            CTopAppBarLayout(
                title = "消息通知",
                backgroundColor = AppColors.backgroundColor(),
                navController = nav,
                onBackClick = { nav.popBackStack() },
            )
        },
    ) {
        // fillMaxSize with background paints the whole page in the same colour as the status bar
        // and top bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.backgroundColor())
                .verticalScroll(rememberScrollState())
        ) {
            WhiteCornerColumn {
                Column(modifier = Modifier.padding(vertical = 8.dp)) {
                    // 状态项
                    SettingItemWithTip(
                        title = "允许示例应用发送系统通知",
                        tip = "将为您发送通知，及时接收好友消息、获取最新活动等",
                        value = if (isNotificationEnabled.value) "已开启" else "去开启",
                        isJumpTo = !isNotificationEnabled.value,
                        onClick = {
                            if (!isNotificationEnabled.value) {
                                // The toast tells the user what to switch on before leaving the
                                // app; the state is not changed here.
                                context.showToast("请去系统设置内开启示例应用的消息通知")
                                context.openNotificationSettings()
                            }
                        }
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun NotificationSettingScreenPreview() {
    // Passes a fresh NavController and leaves the model to its default hiltViewModel().
    NotificationSettingScreen(rememberNavController())
}
