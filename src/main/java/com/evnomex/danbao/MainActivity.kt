/*
 * Hosts the Compose navigation graph, opening at the route named by the launch intent's extras,
 * and forwards activity results to the Umeng share API. A later intent for the main route reaches
 * the UI as a sticky FlowBus event instead of rebuilding the graph. Each resume runs an update
 * check and shows the update dialog when data arrives.
 */
package com.evnomex.danbao

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import app.network.NetworkMonitor
import app.update.AppUpdateUtils
import app.update.UpdateDialog
import com.umeng.socialize.UMShareAPI
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.ImagePreviewEvent
import app.di.DanBaoNavHost
import app.ui.theme.AppTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    @Inject
    lateinit var appUpdateUtils: AppUpdateUtils

    /**
     * Built in onCreate from the injected AppUpdateUtils, so it exists before onResume reads it.
     */
    private lateinit var appUpdateDialog: UpdateDialog

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the share SDK receive the results of screens it started for login or sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 沉浸式
        WindowCompat.setDecorFitsSystemWindows(window, false)

        appUpdateDialog = UpdateDialog(appUpdateUtils, this)
        Log.d("msg", "onCreate: Activity started")
        setContent {
            // 状态栏和导航栏设为透明
            val systemUiController = rememberSystemUiController()
            // SideEffect applies the transparent bars again after every successful recomposition;
            // with decor fitting turned off, content draws behind both bars.
            SideEffect {
                systemUiController.setStatusBarColor(
                    color = Color.Transparent
                )
                systemUiController.setNavigationBarColor(
                    color = Color.Transparent,
                    darkIcons = false
                )
            }

            // This reads the launching intent: onNewIntent below does not call setIntent, so later
            // extras never reach these values. With no extras the graph opens at splash with an
            // empty argument.
            val targetRoute = intent.getStringExtra("targetRoute") ?: "splash"
            val targetArgs = intent.getStringExtra("arg") ?: ""

            Log.d("msg", "onCreate: page = $targetRoute, arg = $targetArgs")
            AppTheme {
                // 禁用水波效果
                CompositionLocalProvider(LocalRippleConfiguration provides null) {
                    DanBaoNavHost(targetRoute, targetArgs)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val page = intent.getStringExtra("targetRoute")
        val arg = intent.getStringExtra("arg")
        // Only the main route with a non-null arg becomes an event; any other combination is just
        // logged.
        if ("main" == page && arg != null) {
            // Sticky posting keeps the last SwitchPage event for collectors that subscribe after
            // it was sent.
            FlowBus.instance.postSticky(
                bus = MainScope(),
                event = ImagePreviewEvent.SwitchPage(arg),
            )
            Log.d("msg", "onNewIntent: page = $page, arg = $arg")
        } else {
            Log.d("msg", "onNewIntent: page = $page, arg = $arg")
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope
            .launch {
                // The check runs on every resume. The callback skips showing when the activity is
                // already destroyed or the dialog is already on screen, so repeated resumes do not
                // stack dialogs.
                appUpdateUtils.checkUpdate { appUpdateData ->
                    if (!isDestroyed && !appUpdateDialog.isShowing()) {
                        appUpdateDialog.appUpdateData = appUpdateData
                        appUpdateDialog.show()
                    }
                }
            }
    }
}
