/*
 * Builds a privacy settings section with one row for album permission, one for location permission
 * and a personalization switch. The caller owns the permission states and the switch's
 * MutableState, so this section only reads them and writes back through them. Clicking a
 * permission row either launches the system request or shows a toast and opens the app details
 * settings page. Toggling the switch updates the shared state, shows a toast with the new value,
 * then saves the inverted value to storage.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package app.ui.page

import com.google.accompanist.permissions.MultiplePermissionsState as LocationPermissionState
import com.google.accompanist.permissions.PermissionState
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.extension.openAppDetailsSettings
import app.extension.showToast
import app.utils.DataStoreUtils
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale

class PrivacySettingContent (
    private val permissionState: PermissionState,
    private val context: Context,
    private val locationState: LocationPermissionState,
    private val personalizeState: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Content()

    @Composable
    private fun Content() {
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val status = if (permissionState.status.isGranted) "已开启" else "去开启"
            // The row is clickable only while permission is missing; once it is granted it shows
            // only its status label.
            val enabled = !permissionState.status.isGranted
            val onClick = { requestAlbumPermission(permissionState, context) }
            SettingItemWithTip(
                title = "允许蛋堡交友访问相册权限",
                tip = "用于上传图片及保存图片至相册中",
                value = status,
                isJumpTo = enabled,
                onClick = onClick
            )

            val locationPermissionStatus = if (locationState.allPermissionsGranted) "已开启" else "去开启"
            // Location counts as granted only when every permission in the group is granted, so
            // one denied permission keeps the row clickable.
            val locationPermissionEnabled = !locationState.allPermissionsGranted
            val locationOnClick = { requestLocationPermission(locationState, context) }
            SettingItemWithTip(
                title = "允许蛋堡交友访问位置权限",
                tip = "将根据您的位置为您推荐附近有趣的人、动态等",
                value = locationPermissionStatus,
                isJumpTo = locationPermissionEnabled,
                onClick = locationOnClick
            )

            PersonalizeItem(
                enabled = isPersonalize(personalizeState),
                onCheckedChange = { onPersonalizeToggled(context, personalizeState, it) }
            )
        }
    }
}

/**
 * 请求相册权限
 *
 * @param permissionState 权限状态
 * @param context 上下文
 */
private fun requestAlbumPermission(permissionState: PermissionState, context: Context) {
    // Does nothing when permission is already granted, which also covers a click arriving after
    // the status changed.
    if (!permissionState.status.isGranted) {
        // Only a status that should show a rationale triggers the system dialog again; any other
        // denied status sends the user to the app details settings page.
        if (permissionState.status.shouldShowRationale) {
            permissionState.launchPermissionRequest()
        } else {
            context.showToast("请去系统设置内开启相册权限")
            context.openAppDetailsSettings()
        }
    }
}

/**
 * 请求位置权限
 *
 * @param locationState 位置权限状态
 * @param context 上下文
 */
private fun requestLocationPermission(locationState: LocationPermissionState, context: Context) {
    if (!locationState.allPermissionsGranted) {
        // Uses the group's combined rationale flag rather than checking each location permission
        // on its own.
        if (locationState.shouldShowRationale) {
            locationState.launchMultiplePermissionRequest()
        } else {
            context.showToast("请去系统设置内开启定位权限")
            context.openAppDetailsSettings()
        }
    }
}

/**
 * 个性化开关切换回调
 *
 * @param context 上下文
 * @param personalizeState 个性化开关状态
 * @param checked 是否开启
 */
private fun onPersonalizeToggled(
    context: Context,
    personalizeState: MutableState<Boolean>,
    checked: Boolean
) {
    // The state is written first so the toast reads the new value; for example, checked = true
    // gives the "opened" message.
    setPersonalize(personalizeState, checked)
    context.showToast("已${if (isPersonalize(personalizeState)) "开启" else "关闭"}个性化服务")
    // Saved inverted under a "closed" key, so checked = true stores false.
    DataStoreUtils.putBooleanSync("is_personalize_closed", !checked)
}
