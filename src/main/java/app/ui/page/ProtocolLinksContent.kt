/*
 * Renders the About Us list: five rows, each posting a UiEvent.OpenRouteEvent through FlowBus to
 * the web_view route with a url, a showTopBar flag and a title, and a last row showing the app
 * version name. Tapping the version row launches an update check on the given scope through the
 * view model's appUpdateUtils, whose two callbacks pass the result to CheckAppUpdateAction for a
 * toast or a dialog. The scope, context and view model are constructor fields shared by every row.
 */
package app.ui.page

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.utils.AppUtils
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.state.UiEvent

/**
 * Holds no Compose state, so building a new instance on each recomposition loses nothing between
 * frames.
 */
class ProtocolLinksContent(
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val viewModel: BaseViewModel
) {

    @Composable
    fun Content() {
        // Rows run in a fixed order: user agreement, privacy policy, permissions, anti-fraud
        // guide, conduct rules, then version.
        Column(modifier = Modifier.padding(vertical = 8.dp)) {
            // 用户协议
            SettingItem(
                title = "用户协议",
                value = "",
                onClick = {
                    openUserAgreement(coroutineScope)
                }
            )

            // Vertical padding of 1 dp on an empty Spacer gives it a 2 dp height: 1 dp above and 1
            // dp below.
            Spacer(modifier = Modifier.padding(vertical = 1.dp))

            // 隐私政策
            SettingItem(
                title = "隐私政策",
                value = "",
                onClick = {
                    openPrivacyPolicy(coroutineScope)
                }
            )

            Spacer(modifier = Modifier.padding(vertical = 1.dp))

            // 应用权限说明
            SettingItem(
                title = "应用权限说明",
                value = "",
                onClick = {
                    openAppPermissionDesc(coroutineScope)
                }
            )

            Spacer(modifier = Modifier.padding(vertical = 1.dp))

            // 防诈骗指南
            SettingItem(
                title = "防诈骗指南",
                value = "",
                onClick = {
                    openFraudPreventionGuide(coroutineScope)
                }
            )

            Spacer(modifier = Modifier.padding(vertical = 1.dp))

            // 平台行为准则
            SettingItem(
                title = "平台行为准则",
                value = "",
                onClick = {
                    openConductRules(coroutineScope)
                }
            )

            // 版本号
            Spacer(modifier = Modifier.padding(vertical = 1.dp))

            // The version name is read from the context each time Content recomposes, and tapping
            // this row starts a new update check every time.
            SettingItem(
                title = "版本号",
                value = AppUtils.getVersionName(context),
                onClick = {
                    checkAppVersion(coroutineScope,viewModel,context)
                }
            )
        }
    }
    //用户协议
    private fun openUserAgreement(coroutineScope: CoroutineScope){
        // Every open method builds the same bundle keys, url, showTopBar and title, and differs
        // only in page address and title; its scope parameter receives the class field at each
        // call site.
        FlowBus.postEvent(
            coroutineScope,
            UiEvent.OpenRouteEvent(
                "web_view",
                args = bundleOf("url" to "https://img.host.example/protocol/user_protocol.html", "showTopBar" to true,"title" to "用户协议")
            )
        )
    }
    //隐私政策
    private fun openPrivacyPolicy(coroutineScope: CoroutineScope){
        FlowBus.postEvent(
            coroutineScope,
            UiEvent.OpenRouteEvent(
                "web_view",
                args = bundleOf("url" to "https://img.host.example/protocol/privacy_policy_new.html", "showTopBar" to true,"title" to "隐私政策")
            )
        )
    }
    //应用权限说明
    private fun openAppPermissionDesc(coroutineScope: CoroutineScope){
        FlowBus.postEvent(
            coroutineScope,
            UiEvent.OpenRouteEvent(
                "web_view",
                args = bundleOf("url" to "https://img.host.example/protocol/app_permission_desc.html", "showTopBar" to true,"title" to "应用权限说明")
            )
        )
    }
    //防诈骗指南
    private fun openFraudPreventionGuide(coroutineScope: CoroutineScope){
        FlowBus.postEvent(
            coroutineScope,
            UiEvent.OpenRouteEvent(
                "web_view",
                args = bundleOf("url" to "https://img.host.example/protocol/fraud_prevention_guid.html", "showTopBar" to true,"title" to "防诈骗指南")
            )
        )
    }
    //平台行为准则
    private fun openConductRules(coroutineScope: CoroutineScope){
        FlowBus.postEvent(
            coroutineScope,
            UiEvent.OpenRouteEvent(
                "web_view",
                args = bundleOf("url" to "https://img.host.example/protocol/rules_of_conduct.html", "showTopBar" to true,"title" to "平台行为准则")
            )
        )
    }

    // 检查新版本：已是最新则提示，否则弹出更新对话框
    private fun checkAppVersion(coroutineScope: CoroutineScope,viewModel: BaseViewModel,context: Context){
        // Launching on the screen's scope ties the check to the screen, so when that scope is
        // cancelled a check still running is cancelled at its next suspension point.
        coroutineScope.launch {
            // Both callbacks get the AppUpdateData as it and forward it with this screen's
            // context, so the toast and the dialog attach to the calling page.
            viewModel.appUpdateUtils.checkUpdate(true,
                noUpdateAction = { CheckAppUpdateAction.showLatestVersionToast(context, it) },
                action = { CheckAppUpdateAction.showUpdateDialog(viewModel, context, it) })
        }
    }
}
