/*
 * Builds the chat tab: a tab row above a two-page horizontal pager, where page 0 hosts the
 * conversation list fragment through view binding and page 1 inflates the contact list layout. One
 * remembered pager state is shared by the tab row, the pager, a page-change collector and the
 * start callback. The same remembered coroutine scope is used for posting FlowBus events and for
 * scrolling the pager.
 */
package app.ui.page

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import android.view.View
import com.evnomex.danbao.R
import androidx.fragment.app.Fragment
import app.extension.getUserInfo
import app.extension.logDebug
import chat.ImServiceManager
import app.state.UiEvent
import app.ui.theme.AppColors
import app.ui.widget.MainTabRow
import app.utils.DataStoreUtils
import com.squareup.moshi.Moshi
import com.evnomex.danbao.databinding.ChatlistFragmentLayoutBinding
import com.evnomex.danbao.module.AppModule
import com.evnomex.danbao.ui.widget.CBaseMainChildPage
import com.evnomex.danbao.utils.FlowBus
import kotlinx.coroutines.launch

@Composable
fun ChatListFragment() {
    // Inflates the layout through view binding; the update block looks up the fragment hosted in
    // the layout's fragment container view.
    AndroidViewBinding(ChatlistFragmentLayoutBinding::inflate) {
        fragmentContainer.getFragment<Fragment>()
    }
}

/**
 * The contact list page: the chat kit's contact list container. Turning to this page also opens the
 * follow list (see ChatScreen).
 */
@Composable
fun ContactsUI() {
    AndroidView({ View.inflate(it, R.layout.contactlist_fragment_layout, null) }, Modifier.fillMaxSize())
}

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatScreen(moshi: Moshi) {
    // Two fixed pages, opening on the message list at index 0.
    val pagerState = rememberPagerState(pageCount = { 2 }, initialPage = 0)
    val tabs = listOf("消息", "通讯录")
    // Reads the status bar inset in pixels and converts it to dp with the current density, so the
    // page's top padding clears the status bar.
    val topPadding = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
    val coroutineScope = rememberCoroutineScope()
    // Keyed on pagerState, so the collector starts once and restarts only if a new pager state is
    // supplied.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits whenever currentPage changes, so the event fires each time the user
        // reaches page 1; landing on page 0 posts nothing.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            when (page) {
                1 -> {
                    FlowBus.postAnnotated(coroutineScope, UiEvent.FansFocusEvent("fans_focus"))
                }
            }
        }
    }
    CBaseMainChildPage(
        modifier = Modifier
            .background(Color.White)
            .padding(PaddingValues(top = topPadding, bottom = 0.dp)),
        onResume = {
            logDebug(ImServiceManager.getInstance().isIMServiceConnected(), "isIMServiceConnected")
            if (!ImServiceManager.getInstance().isIMServiceConnected()) {
                // The user info is read from the data store with the given Moshi instance, and its
                // userid is sent as a string with the event.
                val userInfo = DataStoreUtils.getUserInfo(moshi)
                FlowBus.postAnnotated(coroutineScope, UiEvent.ImConnectedEvent(userInfo?.userid.toString()))
            }
        },
        onStart = {
            coroutineScope.launch {
                // scrollToPage suspends, so it must run in a coroutine; each start returns to the
                // message list.
                pagerState.scrollToPage(0)
            }
        }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().background(AppColors.tabBackground()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // Shares pagerState with the pager below and passes the top lambda from
            // ChatComposables as the right-hand content; the trailing lambda is empty.
            MainTabRow(
                state = pagerState, titles = tabs, height = 130.dp, rightContent = ChatComposables.topLambda) {
            }
            // beyondViewportPageCount of 2 keeps both pages composed while off-screen, so swiping
            // does not dispose the hosted fragment or the inflated contact view; each page is
            // keyed by its index.
            HorizontalPager(
                state = pagerState, modifier = Modifier.fillMaxSize(), beyondViewportPageCount = 2, key = { it }) { page ->
                when (page) {
                    0 -> {
                        ChatListFragment()
                    }

                    1 -> {
                        ContactsUI()
                    }
                }
            }

        }
    }
}

@Preview
@Composable
fun ConversationScreenPreview() {
    // Preview supplies a Moshi instance from AppModule.
    ChatScreen(AppModule.provideMoshi())
}
