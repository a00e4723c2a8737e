/*
 * Posts, at most once per clickIntervalMs, a FlowBus route event that opens the web_view route
 * with the filing-query page, a top bar and a title. The last accepted time is a MutableState
 * owned by the caller, so instances sharing that state share one throttle window.
 */
package app.ui.page

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import com.evnomex.danbao.utils.FlowBus
import kotlinx.coroutines.CoroutineScope
import app.state.UiEvent

/**
 * 备案查询跳转动作类
 */
class OpenBeianQueryAction(
    private val clickIntervalMs: Long,
    private val lastClickTimeState: MutableState<Long>,
    private val coroutineScope: CoroutineScope
) {
    /**
     * 点击事件处理函数
     */
    fun onBeianClick() {
        // elapsedRealtime counts from boot, so changing the wall clock cannot shorten or stretch
        // the window.
        val currentTime = SystemClock.elapsedRealtime()
        val lastClickTime = lastClickTimeState.value
        
        // 检查距上次点击是否已超过时间间隔
        if (currentTime - lastClickTime > clickIntervalMs) {
            // 更新上一次点击时间
            lastClickTimeState.value = currentTime
            
            FlowBus.postEvent(
                coroutineScope,
                UiEvent.OpenRouteEvent(
                    "web_view",
                    args = bundleOf("url" to "https://beian.miit.gov.cn/", "showTopBar" to true,"title" to "备案查询")
                )
            )
        }
    }
}
