/*
 * Requests location permission when the composable enters composition and again whenever
 * autoRequest changes. If any permission is already granted, it goes straight to result handling.
 * Otherwise it either asks the user through an indefinite snackbar or launches the system request
 * directly, depending on a stored flag. Both the system request's callback and the already-granted
 * path end in requestLocationPermissionResult. That function posts FlowBus events and may set the
 * same flag, which later calls read to decide whether to show the snackbar.
 */
package app.ui.widget

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import app.state.UiEvent
import app.extension.isLocationEnabled
import app.extension.locationPermissions
import app.utils.DataStoreUtils
import com.evnomex.danbao.MainActivity
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.ImagePreviewEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * 请求位置权限并在授权或被拒绝后展示提示。
 *
 * @param snackbarHostState 传入后可显示权限提示；为 null 时不显示提示。
 * @param snackbarMessage 弹出提示文案。
 * @param autoRequest 作为权限请求的触发 key，值变化时重新发起权限流程。
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LocationPermissionRequester(
    snackbarHostState: SnackbarHostState?,
    snackbarMessage: String,
    autoRequest: Boolean = true,
) {
    val context = LocalContext.current
    // Coroutines launched from this scope are cancelled when the composable leaves composition,
    // including a pending indefinite snackbar.
    val scope = rememberCoroutineScope()
    // 监听位置权限请求结果：授权时通知加载，拒绝时提示
    val locationPermissionState: MultiplePermissionsState = rememberMultiplePermissionsState(
        context.locationPermissions,
        { result ->
            // 在授权流程进入下一步时做一次统一的权限结果处理
            scope.requestLocationPermissionResult(context)
        },
    )

    // The effect below is keyed only on autoRequest, so a change to snackbarMessage or
    // snackbarHostState alone does not start a new request.
    val performRequest = {
        // 统一入口：要求用户确认/触发系统权限请求
        scope.requestLocationPermission(
            context = context,
            snackbarHostState = snackbarHostState,
            snackbarMessage = snackbarMessage,
            locationPermissionState = locationPermissionState,
        )
    }

    // 进入组合及 autoRequest 变化时拉起权限流程
    LaunchedEffect(autoRequest) {
        // The value of autoRequest is never checked, so false runs the flow just as true does.
        performRequest()
    }
}

private fun CoroutineScope.requestLocationPermissionResult(context: Context) {
    // Main.immediate runs the block without a dispatch hop when the caller is already on the main
    // thread.
    launch(Dispatchers.Main.immediate) {
        if (!context.isLocationEnabled()) {
            // 系统定位服务没开时，提示用户打开定位总开关
            FlowBus.post(this@requestLocationPermissionResult, UiEvent.ShowMessageEvent("请先打开系统定位服务"))
        } else {
            // This uses any, so holding just one permission from the list counts as granted.
            val isPermissionGranted = context.locationPermissions.any {
                context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
            }
            if (isPermissionGranted) {
                // 已授权，通知继续加载
                FlowBus.post(this@requestLocationPermissionResult, ImagePreviewEvent.Load)
            } else {
                // 定位服务已开但权限仍被拒绝，提示用户打开定位权限
                FlowBus.post(this@requestLocationPermissionResult, UiEvent.ShowMessageEvent("请打开APP定位权限以展现附近的人"))
                // 仅在系统判定“继续请求还有意义”时不写“不再询问”，否则说明用户已明确拒绝后续提示
                val shouldShowRationale = context.locationPermissions.any { permission ->
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        context as MainActivity,
                        permission
                    )
                }
                // A denial with rationale true returns here without touching the flag. A denial
                // with rationale false for every permission goes on to store true.
                if (shouldShowRationale) {
                    return@launch
                }
                DataStoreUtils.putBoolean("is_huawei_location_permission_never_ask", true)
            }
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
private fun CoroutineScope.requestLocationPermission(
    context: Context,
    snackbarHostState: SnackbarHostState?,
    snackbarMessage: String,
    locationPermissionState: MultiplePermissionsState,
) {
    // This repeats the any-granted check so a granted state skips both the snackbar and the system
    // dialog.
    val isPermissionGranted = context.locationPermissions.any {
        context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
    }
    if (isPermissionGranted) {
        // 已授权则直接走结果处理，避免重复拉起系统权限弹窗
        requestLocationPermissionResult(context)
        return
    }
    // This is a synchronous read on the calling thread, so the flag written by the result handler
    // affects only later calls.
    val isHuaweiLocationPermissionNeverAsk = DataStoreUtils.getBooleanSync(
        "is_huawei_location_permission_never_ask",
        false
    )
    if (isHuaweiLocationPermissionNeverAsk.not()) {
        // With a null snackbarHostState, the elvis returns from the coroutine, so no system
        // request is made on this path.
        launch {
            // 未记录“不再询问”时，先用 Snackbar 引导用户确认
            val result = snackbarHostState?.showSnackbar(
                message = snackbarMessage,
                actionLabel = "好的",
                withDismissAction = false,
                duration = SnackbarDuration.Indefinite,
            ) ?: return@launch
            when (result) {
                // Dismissing the snackbar launches nothing, and the flow only runs again on a new
                // effect.
                SnackbarResult.Dismissed -> Unit
                SnackbarResult.ActionPerformed -> {
                    // 用户确认后再触发系统权限请求
                    locationPermissionState.launchMultiplePermissionRequest()
                }
            }
        }
    } else {
        // 已记录“不再询问”时直接发起系统权限请求
        locationPermissionState.launchMultiplePermissionRequest()
    }
}
