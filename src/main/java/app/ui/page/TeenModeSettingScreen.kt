/*
 * A Compose screen for the teen-mode switch. It loads the stored "is_teen_mode" flag into a
 * remembered state and reloads it on each resume. While the flag is true, the top-bar back icon is
 * hidden and system back is swallowed. The button posts a FlowBus route event that depends on the
 * flag. The screen only reads the stored flag and never writes it.
 */
package app.ui.page

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.utils.DataStoreUtils
import ui.widget.buttonLayout
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import app.state.UiEvent
import app.ui.theme.ButtonStyles
import app.ui.theme.AppColors
import ui.widget.CTopAppBarLayout

/**
 * 青少年模式设置页面
 * @param nav 导航控制器，用于页面间跳转与返回栈管理
 */
@Composable
fun TeenModeSettingScreen(nav: NavController) {
    // 获取当前上下文
    val context = LocalContext.current

    // 初始化页面状态：从本地存储读取青少年模式开关状态
    val isTeenModeOn = remember {
        // The flag defaults to false when the key is absent. remember reads storage only once per
        // composition, so later changes are picked up only by the onResume reload.
        mutableStateOf(DataStoreUtils.getValue("is_teen_mode", false))
    }

    // 副作用：初始化时执行一次（空键，仅执行一次）
    LaunchedEffect(Unit) {}

    // 协程作用域：用于在协程中处理事件（如发送事件总线消息）
    val scope = rememberCoroutineScope()

    // 1️⃣ 拦截返回：物理返回键/手势触发时执行
    BackHandler(
        onBack = {
            // 青少年模式开启时拦截返回，否则返回上一页
            onBackPressed(nav, isTeenModeOn)
        }
    )

    // 基础页面容器（收拢复杂样式入参）
    CBasePage(backgroundColor = Color.White, onResume = { resetTeenModeState(isTeenModeOn) }, topBar = {
        CTopAppBarLayout(title = "青少年模式",
            showBackIcon = !isTeenModeEnabled(isTeenModeOn),
            onBackClick = {nav.popBackStack()},
            navController = nav)
    }
    ) {
        // 操作按钮：根据当前开关状态切换文案与跳转行为
        buttonLayout(
                text = if (isTeenModeEnabled(isTeenModeOn))  "关闭青少年模式" else "开启青少年模式",
                onClick = {
                    if (!isTeenModeEnabled(isTeenModeOn)) {
                        // 未开启时：跳转到设置密码流程（第一步）
                        FlowBus.instance.postAnnotated(scope, UiEvent.FansFocusEvent("teen_mode_password_step1_route"))
                    } else {
                        // 已开启时：跳转到关闭密码校验流程
                        FlowBus.instance.postAnnotated(scope, UiEvent.FansFocusEvent("teen_mode_close_password_route"))
                    }
                },
                color = AppColors.buttonColor(),
                style = ButtonStyles.defaultStyle()) {}
    }

}

/**
 * 返回拦截处理：根据业务需要决定是否允许返回
 */
private fun onBackPressed(nav: NavController,state: MutableState<Boolean>) {
    // 青少年模式开启时不允许返回
    if (!isTeenModeEnabled(state)) {
        // BackHandler always consumes the back press. With the flag true, nothing happens, so the
        // user stays on this page.
        nav.popBackStack()
    }
}

/**
 * 重新从本地存储读取青少年模式状态
 */
private fun resetTeenModeState(state: MutableState<Boolean>) {
    // This runs on resume, so a flag changed while the user was in a password route shows here on
    // return. The assignment recomposes the button label and back icon.
    setTeenModeEnabled(state, DataStoreUtils.getValue("is_teen_mode", false))
}

/** 读取开关状态 */
private fun isTeenModeEnabled(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writing value recomposes every reader of the state, including the button text, the back icon and
 * the back check.
 */
private fun setTeenModeEnabled(state: MutableState<Boolean>, enabled: Boolean) { state.value = enabled }

/**
 * 预览（需要 Android Studio 预览）
 */
@Preview
@Composable
fun TeenModeSettingScreenPreview() {
    // The fresh NavController has no back stack, so back actions in the preview have nothing to
    // pop.
    TeenModeSettingScreen(rememberNavController())
}
