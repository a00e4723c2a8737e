/*
 * Builds the main screen, with a bottom navigation bar over an inner tab NavHost and an image
 * preview view that draws from MainViewModel state. Tab switches travel as FlowBus events: a bar
 * click posts a sticky SwitchPage, and a handler registered once per lifecycle owner navigates the
 * controller stored on the view model. On every resume the screen posts a sticky preview Close and
 * dispatches Load. The first registration for a view model that is not yet ready also posts
 * navigate-back and permission events, and a settings route when teen mode is stored.
 */
@file:JvmName("MainScreenKt")

package com.evnomex.danbao.ui.page

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.evnomex.danbao.ui.page.widget.ImagePreviewView
import com.evnomex.danbao.ui.page.widget.NotificationPermissionRequester
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.ImagePreviewEvent
import com.evnomex.danbao.viewmodel.MainViewModel
import com.evnomex.danbao.viewmodel.UserEvent2
import app.utils.DataStoreUtils
import app.state.UiEvent
import app.extension.logDebug
import app.ui.page.BottomItemData
import app.ui.page.MainSingletons
import app.ui.page.SocialCircleScreen
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import java.util.Collections
import java.util.WeakHashMap

// Lifecycle owners whose FlowBus handlers have already been registered.
private val registeredOwners: MutableSet<LifecycleOwner> =
    Collections.newSetFromMap(WeakHashMap<LifecycleOwner, Boolean>())

/**
 * navController is the outer controller, handed on to the tab screens; route only chooses the
 * first inner tab. The inner controller is created here and shared with the tab host and every bar
 * item.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter", "SuspiciousIndentation")
@Composable
fun MainScreen(
    navController: NavController,
    route: String = "home",
    mainViewModel: MainViewModel = hiltViewModel(),
) {
    // Controller of the inner tab NavHost
    val navHostController = rememberNavController()
    // SwitchPage is registered once per lifecycle owner (below), so it reads the controller of the latest composition
    mainViewModel.tabNavController = navHostController
    val context = LocalContext.current
    // Back does not pop the outer graph. It launches the home screen instead, so this task stays
    // alive in the background.
    BackHandler {
        returnToHome(context)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    // Keyed on lifecycleOwner, so a new owner gets a fresh observer and onDispose removes the old
    // one. Because the observer is added to an already active lifecycle, it also receives the
    // catch-up ON_RESUME, so the first composition clears the preview and loads data too.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    FlowBus.postSticky(scope, ImagePreviewEvent.Close)
                    mainViewModel.dispatch(UserEvent2.Load)
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    LaunchedEffect(lifecycleOwner) {
        // The guard makes the FlowBus registrations below happen once per lifecycle owner. This
        // LaunchedEffect runs again whenever MainScreen re-enters composition, and without the
        // guard every handler would be registered again.
        val firstRun = !mainViewModel.isReady()
        // add returns false for an owner already in the set, which skips every registration. The
        // set is backed by a WeakHashMap, so holding an owner here does not keep it alive.
        if (registeredOwners.add(lifecycleOwner)) {
            mainViewModel.markReady()
            // For the non-sticky preview stream, ShowPreviewImage pushes the new preview state,
            // Close clears the cache and Load starts the location client. Other subtypes are
            // ignored.
            FlowBus.with<ImagePreviewEvent>().register(lifecycleOwner) { msg ->
                when (msg) {
                    is ImagePreviewEvent.ShowPreviewImage -> {
                        mainViewModel.dispatch(UserEvent2.UpdateImagePreview(msg.imagePreviewPageViewState))
                    }
                    is ImagePreviewEvent.Close -> {
                        mainViewModel.dispatch(UserEvent2.ClearCache)
                    }
                    is ImagePreviewEvent.Load -> {
                        mainViewModel.locationClient.startLocation()
                    }
                    else -> {}
                }
            }
            // 路由跳转事件
            FlowBus.withSticky<ImagePreviewEvent.SwitchPage>()
                .register(lifecycleOwner) { msg ->
                    mainViewModel.tabNavController?.run{
                        // 这里获取到ImagePreviewEvent.SwitchPage的进行跳转
                        logDebug("switch ${msg.page}", "msg")
                        // The handler reads tabNavController when the event arrives, so it uses
                        // the controller of the latest composition. For example, with the stack
                        // home→chat, switching to profile pops chat (saving its state) to give
                        // home→profile. Switching back to chat then restores it, and
                        // launchSingleTop prevents a second copy of a tab that is already on top.
                        navigate(msg.page){
                            popUpTo(graph.findStartDestination().id){
                                saveState = true
                            }
                            launchSingleTop = true
                            restoreState = true
                        }
                    }
                }

            // Every location event refreshes user info. A permission request is posted only while
            // the enabled flag is false, and the flag is set first, so later events skip the
            // request while it stays true.
            FlowBus.withSticky<UiEvent.LocationEvent>().register(lifecycleOwner) { msg ->
                mainViewModel.dispatch(UserEvent2.RefreshUserInfo(msg.userInfo))
                if (mainViewModel.isLocationEnabled().not()) {
                    mainViewModel.setLocationEnabled(true)
                    FlowBus.post(scope, UiEvent.LocationPermissionRequest)
                }
            }

            // The resume observer posts Close with postSticky; this sticky registration turns it
            // into the same ClearCache dispatch.
            FlowBus.withSticky<ImagePreviewEvent.Close>().register(lifecycleOwner) {
                mainViewModel.dispatch(UserEvent2.ClearCache)
            }

            // These events are posted only once per view model, together with the teen
            // mode check below.
            if (firstRun) {
                // All three posts use the composition scope, in the order navigate back, request
                // permission, then the optional teen mode route.
                FlowBus.post(scope, UiEvent.NavigateBack)
                // 请求权限
                FlowBus.post(scope, UiEvent.RequestPermission)
                // 监听青少年模式
                if(DataStoreUtils.getValue("is_teen_mode", false)){
                    // 如果是青少年模式，需要导航到设置页
                    FlowBus.post(scope, UiEvent.FansFocusEvent("teen_mode_setting_mode_route"))
                }
            }
        }
    }


    val systemController = rememberSystemUiController()
    val configureSystemBars: () -> Unit = {
        // 全局开启 edge-to-edge
        systemController.setStatusBarColor(
            color = Color.Transparent, // 关键：状态栏透明
            darkIcons = true // 或自动根据背景判断
        )
        systemController.setNavigationBarColor(
            color = Color.White
        )
    }
    // SideEffect runs after every successful recomposition, so the transparent status bar and
    // white navigation bar are reapplied each time.
    SideEffect(
        configureSystemBars
    )
    // This list order is the order of the bar; PublishTab has no destination in MainTabNavHost.
    val tabs = listOf(
        NavTab.HomeTab,
        NavTab.SocialCircleTab,
        NavTab.PublishTab,
        NavTab.ChatTab,
        NavTab.ProfileTab
    )
    // notification permission
    NotificationPermissionRequester()

    Scaffold(modifier = Modifier.navigationBarsPadding(),
        bottomBar = {
            BottomNavigation(
                modifier = Modifier
                    .height(80.dp)
                    .background(AppColors.tabBarBackground())
                    .padding(start = 0.dp, top = 2.dp, end = 0.dp, bottom = 0.dp),
                backgroundColor = Color.White,
                contentColor = Color.White,
                elevation = 4.dp,
            ) {
                // fastForEach walks the list by index without creating an iterator.
                tabs.fastForEach { tab ->
                    val item = tab.icon

                    // The same scope and view model go to every item, so clicks post on the
                    // composition scope.
                    TabNavigationItem(tab, item, navHostController, scope, mainViewModel)
                }
            }
        },
    ) { paddingValues: PaddingValues ->
        Column(
            modifier = Modifier
                .padding(bottom = 80.dp),
        ) {
            // startDestination is the route when it names one of the four tab destinations,
            // otherwise "home". For example, "profile" opens the profile tab and "settings" falls
            // back to home.
            MainTabNavHost(
                nav = navController,
                navController = navHostController,
                startDestination = route.takeIf { it in listOf("home", "social_circle", "chat", "profile") } ?: "home",
            )
        }
    }

    // The preview view is emitted after the Scaffold and renders from the view model's pageState.
    ImagePreviewView(mainViewModel.pageState)
}

/**
 * FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an activity.
 */
private fun returnToHome(context: Context) {
    val intent = Intent(Intent.ACTION_MAIN)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    intent.addCategory(Intent.CATEGORY_HOME)
    context.startActivity(intent)
}

/**
 * Hosts the four tab routes on the inner controller. The outer nav is passed into each tab's
 * content so the tab screens can open routes outside the tab host.
 */
@Composable
fun MainTabNavHost(
    nav: NavController,
    navController: NavHostController = rememberNavController(),
    startDestination: String = "home",
    mainViewModel: MainViewModel = hiltViewModel(),
) {
    val tabEnterTransition = { _: AnimatedContentTransitionScope<*> ->
        EnterTransition.None
    }
    val tabExitTransition = { _: AnimatedContentTransitionScope<*> ->
        ExitTransition.None
    }

    // 定义一个子页面的进入动画
    val subEnterTransition = { _: AnimatedContentTransitionScope<*> ->
        EnterTransition.None
    }

    val subExitTransition = { _: AnimatedContentTransitionScope<*> ->
        ExitTransition.None
    }
    // Every transition lambda returns None, so both tab switches and pops change instantly without
    // animation.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = tabEnterTransition,
        exitTransition = tabExitTransition,
        popEnterTransition = subEnterTransition,
        popExitTransition = subExitTransition,
        builder = {
            composable(route = "home") {
                HomeScreen(nav)
            }
            composable(route = "social_circle") {
                SocialCircleScreen(nav)
            }
            composable(route = "chat") {
                // Chat and profile render through Content, which receives the animated content
                // scope and the current back stack entry.
                MainViewModelTabContent(mainViewModel).Content(this, it)
            }
            composable(route = "profile") {
                NavControllerTabContent(nav).Content(this, it)
            }
        },
    )
}

/**
 * One bottom-bar item. The publish tab opens the outer pub_dynamic route; the other tabs switch the
 * inner tab host through the same SwitchPage event the activity posts.
 */
@Composable
fun RowScope.TabNavigationItem(
    tab: NavTab,
    item: BottomItemData,
    navHostController: NavHostController,
    scope: CoroutineScope,
    mainViewModel: MainViewModel,
) {
    // Selection compares the inner controller's current route with tab.label, so the labels act as
    // route names. Reading the back stack as state recomposes the item after each navigation.
    val selected = navHostController.currentBackStackEntryAsState().value?.destination?.route == tab.label
    BottomNavigationItem(
        selected = selected,
        onClick = {
            if (tab == NavTab.PublishTab) {
                // Publish does not switch tabs; it posts a non-sticky FansFocusEvent carrying its
                // label.
                FlowBus.post(scope, UiEvent.FansFocusEvent(tab.label))
            } else {
                // Other tabs post a sticky SwitchPage, which the SwitchPage handler in MainScreen
                // turns into navigation.
                FlowBus.postSticky(scope, ImagePreviewEvent.SwitchPage(tab.label))
            }
        },
        icon = { Image(painterResource(if (selected) item.iconSelected else item.iconUnSelected), null) },
        label = { Text(item.text) },
        selectedContentColor = AppColors.tabSelectedColor(),
        unselectedContentColor = AppColors.tabUnselectedColor(),
    )
}

@Composable
@Preview
fun MainScreenPreview() {
    // The preview wraps the stored main content in AppTheme, and the cast requires that content to
    // be a composable lambda.
    AppTheme(MainSingletons.instance.mainContent as @Composable () -> Unit)
}
