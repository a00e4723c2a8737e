/*
 * Asks for the notification permission when the host lifecycle reports ON_CREATE, unless it is
 * already granted. The composable remembers a PermissionState and a coroutine scope. A
 * DisposableEffect then registers a lifecycle observer whose ON_CREATE branch checks the
 * permission and launches the system request. The dialog's answer comes back through
 * handlePermissionResult into a coroutine. The observer is added and removed inside the effect, so
 * it lives only while this composable is in composition.
 */
package com.evnomex.danbao.ui.page.widget

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import app.extension.notificationPermission
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun NotificationPermissionRequester() {
    val context = LocalContext.current
    // The scope is tied to this composable's composition, so coroutines launched from the
    // permission callback are cancelled when it leaves.
    val coroutineScope = rememberCoroutineScope()
    // 请求通知权限
    val notificationState = rememberPermissionState(
        permission = context.notificationPermission,
        onPermissionResult = { handlePermissionResult(context, coroutineScope, it) }
    )

    // 监听生命周期，ON_CREATE 时未授权则请求通知权限
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: if a different owner is supplied, the old observer is disposed and a new
    // one is registered, which can launch the request again.
    DisposableEffect(lifecycleOwner) {
        observeLifecycle(lifecycleOwner, context, notificationState, this)
    }
}

private fun handlePermissionResult(
    context: Context,
    coroutineScope: CoroutineScope,
    granted: Boolean
) {
    // The granted flag is not passed on; the follow-up reads the permission state by itself.
    requestNotificationPermissionResult(coroutineScope, context)
}

@OptIn(ExperimentalPermissionsApi::class)
private fun observeLifecycle(
    lifecycleOwner: LifecycleOwner,
    context: Context,
    notificationState: PermissionState,
    scope: DisposableEffectScope
): DisposableEffectResult {
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        onLifecycleEvent(context, notificationState, lifecycleOwner, event)
    }
    // A newly added observer is sent the events up to the lifecycle's current state, so ON_CREATE
    // arrives here even when the owner is already started or resumed.
    lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    return scope.onDispose {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}

@OptIn(ExperimentalPermissionsApi::class)
private fun onLifecycleEvent(
    context: Context,
    notificationState: PermissionState,
    lifecycleOwner: LifecycleOwner,
    event: Lifecycle.Event
) {
    when (event) {
        Lifecycle.Event.ON_CREATE -> {
            requestPermissionIfNeeded(context, notificationState)
        }
        else -> Unit
    }
}

@OptIn(ExperimentalPermissionsApi::class)
private fun requestPermissionIfNeeded(
    context: Context,
    notificationState: PermissionState
) {
    // Returns early when the permission is already granted, so notificationState.launchPermissionRequest() is skipped.
    if (
        context.checkSelfPermission(context.notificationPermission) ==
        PackageManager.PERMISSION_GRANTED
    ) {
        return
    }

    notificationState.launchPermissionRequest()
}

private fun requestNotificationPermissionResult(
    coroutineScope: CoroutineScope,
    context: Context
) {
    // Main.immediate runs the block at once when the caller is already on the main thread, instead
    // of posting it.
    coroutineScope.launch(Dispatchers.Main.immediate) {
        // 读取一次权限状态，结果未使用
        context.checkSelfPermission(context.notificationPermission)
    }
}
