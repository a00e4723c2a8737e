/*
 * Shows a web page inside the app's base page layout, with an optional top bar whose back action
 * pops the navigation stack. The URL is turned into remembered web view state and a navigator.
 * When the platform WebView is created, JavaScript is switched on and mixed content is set to
 * compatibility mode. An AndroidBridge is then exposed to page scripts, built from the coroutine
 * scope, context, navigator, NavController and a token read from DataStoreUtils.
 */
package app.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.utils.DataStoreUtils
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.evnomex.danbao.ui.widget.CBasePage
import ui.widget.CTopAppBarLayout

@Preview()
@Composable
fun WebPreview() {
    // The empty URL and a fresh NavController render only the layout, and showTopBar defaults to
    // false, so no bar appears.
    WebViewScreen(navController = rememberNavController(), url = "")
}

/**
 * A null title is replaced with an empty string before it reaches the top bar, and the bar is
 * drawn only when showTopBar is true.
 */
@Composable
fun WebViewScreen(
    navController: NavController,
    url: String,
    showTopBar: Boolean = false,
    title: String? = ""
) {
    // 1. Create a navigator to control the browser
    val navigator = rememberWebViewNavigator()

    // 2. Create a state holder for the URL
    val webViewState = rememberWebViewState(url)
    // This scope is tied to this composable, so coroutines launched through the bridge are
    // cancelled when WebViewScreen leaves composition.
    val jsBridgeScope = rememberCoroutineScope()
    // The context is read here because the onCreated callback is not composable and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    CBasePage(
        modifier = Modifier,
        backgroundColor = Color.White,
        topBar = { //状态栏和顶部导航栏
            if (showTopBar) {
                // Back pops one entry off the app's back stack; it does not step back through the
                // web page's own history.
                CTopAppBarLayout(
                    title = title ?: "",
                    backgroundColor = Color.White,
                    navController = navController,
                    onBackClick = {
                        navController.popBackStack()
                    }
                )
            }
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The token is read once, when onCreated runs, and "1" is passed if header_token has
            // no stored value. The weight(1f) lets the WebView take all the Column's remaining
            // height.
            WebView(
                state = webViewState,
                navigator = navigator,
                onCreated = { webView ->
                    // Enable JS
                    webView.settings.javaScriptEnabled = true

                    // Allow passive mixed HTTP/HTTPS content (images, media), block HTTP scripts
                    webView.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                    webView.addJavascriptInterface(
                        AndroidBridge(
                            scope = jsBridgeScope,
                            context = context,
                            navigator = navigator,
                            nav = navController,
                            token = DataStoreUtils.getStringSync(
                                key = "header_token",
                                default = "1"
                            )
                        ),
                        "bridge" // 这对应网页里的 window.bridge
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )


        }
    }
}
