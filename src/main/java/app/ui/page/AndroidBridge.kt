/*
 * Exposes methods to a WebView page's JavaScript so the page can read the session token, copy an
 * invite code, start invite sharing and go back. Going back uses the page's own history first and
 * pops the app's navigation stack only when the page has none. InviteShareListener handles Umeng
 * share callbacks by logging them.
 */
package app.ui.page

import android.content.Context
import android.webkit.JavascriptInterface
import androidx.navigation.NavController
import app.extension.copyToClipboard
import app.extension.logDebug
import com.google.accompanist.web.WebViewNavigator
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.PickerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AndroidBridge(
    val scope: CoroutineScope,
    val context: Context,
    val navigator: WebViewNavigator,
    val nav: NavController,
    private val token: String
) {

    @JavascriptInterface
    fun inviteShare() {
        InviteShareListener()
        // Posts PickerEvent.ClosePickerEvent through FlowBus, using the bridge's own coroutine
        // scope.
        FlowBus.postAnnotated(scope, PickerEvent.ClosePickerEvent)
    }

    @JavascriptInterface
    fun getToken(): String {
        // Hands the constructor token to any script on the page, unchanged.
        return this.token
    }

    // WHY: 复制推广码到 Clipboard
    @JavascriptInterface
    fun copyInviteCode(code: String) {
        code.copyToClipboard(context)
    }

    // 网页无法后退时，退出当前页面
    @JavascriptInterface
    fun goBack() {
        if (navigator.canGoBack) navigator.navigateBack()
        else CoroutineScope(Dispatchers.Main).launch {
            nav.popBackStack()
        }
    }



}

/**
 * Each callback only logs its event name under the "ShareAction" tag. onError adds the throwable's
 * message, which prints as "null" when absent.
 */
class InviteShareListener : UMShareListener {
    override fun onStart(share_media: SHARE_MEDIA?) {
        logDebug("onStart", "ShareAction")
    }

    override fun onResult(share_media: SHARE_MEDIA?) {
        logDebug("onResult", "ShareAction")
    }

    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
        logDebug("onError:${throwable?.message}", "ShareAction")
    }

    override fun onCancel(share_media: SHARE_MEDIA?) {
        logDebug("onCancel", "ShareAction")
    }

}
