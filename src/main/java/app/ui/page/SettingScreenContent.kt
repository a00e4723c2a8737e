/*
 * Builds the settings screen as a top-aligned column of nine SettingItem rows, with a spacer
 * between each pair of rows. Each row does one of two things when clicked: it either dispatches an
 * UpdateState event to the view model or navigates to a fixed route string through the
 * NavController. The phone row and the cache-size row read their displayed values from
 * model.getCacheState() each time the screen is composed, and every other row shows an empty
 * value.
 */
package app.ui.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.evnomex.danbao.viewmodel.SettingViewModel
import com.evnomex.danbao.viewmodel.UpdateState

/**
 * The model serves both state reads and event dispatch, while the controller is used only inside
 * click lambdas for navigation.
 */
@Composable
fun SettingScreenContent(
    model: SettingViewModel,
    controller: NavController
) {
    // Only 8 dp of vertical padding surrounds the whole list, and the horizontal padding is
    // explicitly zero.
    Column(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 更换绑定手机
        SettingItem(
            title = "更换绑定手机",
            value = model.getCacheState().phone,
            onClick = { model.dispatch(UpdateState.OldPhoneVerify) }
        )
        // Padding an empty Spacer by 1 dp vertically gives a 2 dp gap, because the padding is
        // applied to both its top and its bottom.
        Spacer(Modifier.padding(horizontal = 0.dp, vertical = 1.dp))

        // 修改密码
        SettingItem(
            title = "修改密码",
            value = "",
            onClick = { model.dispatch(UpdateState.ToggleOldPasswordVisible) }
        )
        Spacer(Modifier.padding(horizontal = 0.dp, vertical = 1.dp))

        // 消息通知
        SettingItem(
            title = "消息通知",
            value = "",
            onClick = { controller.navigate("notification_setting_route") }
        )
        // Each route string must match a destination registered in the NavController's graph, or
        // navigate throws at click time.
        Spacer(Modifier.padding(horizontal = 0.dp, vertical = 1.dp))

        // 隐私设置
        SettingItem(
            title = "隐私设置",
            value = "",
            onClick = { controller.navigate("privacy_setting_route") }
        )
        Spacer(Modifier.padding(horizontal = 0.dp, vertical = 1.dp))

        // 黑名单
        SettingItem(
            title = "黑名单",
            value = "",
            onClick = { controller.navigate("blacklist") }
        )
        Spacer(Modifier.padding(horizontal = 0.dp, vertical = 1.dp))

        // 清除缓存
        SettingItem(
            title = "清除缓存",
            value = model.getCacheState().cacheSize,
            onClick = { model.dispatch(UpdateState.ToggleNewPasswordVisible) }
        )
        // The cache size is shown exactly as the model returns it, with no formatting here.
        Spacer(Modifier.padding(horizontal = 0.dp, vertical = 1.dp))

        // 关于我们
        SettingItem(
            title = "关于我们",
            value = "",
            onClick = { controller.navigate("about_us_route") }
        )
        Spacer(Modifier.padding(horizontal = 0.dp, vertical = 1.dp))

        // 青少年模式
        SettingItem(
            title = "青少年模式",
            value = "",
            onClick = { controller.navigate("teen_mode_setting_mode_route") }
        )
        // This is the last spacer, so no spacer follows the account-deletion row below.
        Spacer(Modifier.padding(horizontal = 0.dp, vertical = 1.dp))

        // 注销账号
        SettingItem(
            title = "注销账号",
            value = "",
            onClick = { controller.navigate("delete_account_route") }
        )
    }
}
