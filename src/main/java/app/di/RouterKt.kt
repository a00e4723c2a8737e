package app.di

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.event.UiEvent
import app.extension.logDebug
import app.extension.showToast
import app.support.AppSettings
import app.utils.DataStoreUtils
import com.evnomex.danbao.ui.RouterViewModel
import com.evnomex.danbao.utils.FlowBus

/**
 * New screens slide in from the right over 200 ms at a constant speed; a popped-to screen appears
 * without animation.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.slideInEnter(): EnterTransition =
    slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(200, easing = LinearEasing)
    )

/**
 * The parameter is unused; it only gives this function the same receiver as the other transitions
 * so it can be called from the lambda.
 */
private fun noEnterTransition(@Suppress("UNUSED_PARAMETER") scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    EnterTransition.None

/**
 * The screen being popped slides out to the right with the same 200 ms linear timing as the enter
 * slide.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.slideOutExit(): ExitTransition =
    slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(200, easing = LinearEasing)
    )

/**
 * startDestination here is the arg passed to DanBaoNavHost. It is also the fallback for the userId
 * and password arguments whenever a caller leaves them out.
 */
private fun buildNavGraph(startDestination: String, navController: NavHostController, builder: NavGraphBuilder) {
    builder.apply {
        composable(
            "main/{startDestination}",
            arguments = listOf(navArgument("startDestination") { type = NavType.StringType; defaultValue = startDestination })
        ) { SwipableNavHost(navController = navController, startDestination = startDestination) }
        composable(
            "main",
            arguments = listOf(navArgument("startDestination") { type = NavType.StringType; defaultValue = startDestination.ifEmpty { "home" } })
        ) { HomeScreen(navController = navController) }
        composable("pub_dynamic") { DynamicRouteRoute(navController = navController) }
        composable("mywallet") { WalletRouteRoute(navController = navController) }
        composable("introduction") { IntroRouteRoute(navController = navController) }
        composable("real_person_auth_route") { RealPersonAuthRouteRoute(navController = navController) }
        composable("real_name_auth_route") { RealNameAuthRouteRoute(navController = navController) }
        composable("setting") { SettingRouteRoute(navController = navController) }
        composable("blacklist") { BlacklistRouteRoute(navController = navController) }
        composable("upload_user_gallary_route") { GalleryRouteRoute(navController = navController) }
        composable("self_introduction_edit_route") { SelfIntroEditRouteRoute(navController = navController) }
        composable(
            "personal_detail/{userId}",
            arguments = listOf(navArgument("userId") { type = NavType.StringType; defaultValue = startDestination })
        ) { PersonalDetailRouteRoute(navController = navController) }
        composable(
            "personal_detail_mine",
            arguments = listOf(navArgument("isSelf") { type = NavType.BoolType; defaultValue = true })
        ) { PersonalDetailMineRouteRoute(navController = navController) }
        composable("social_circle_user") { SocialCircleUserRouteRoute(navController = navController) }
        composable("social_circle_mine") { SocialCircleMineRouteRoute(navController = navController) }
        composable("visitor_log") { VisitorLogRouteRoute(navController = navController) }
        composable("fans_focus") { FollowListRouteRoute(navController = navController) }
        composable(
            "report/{userId}",
            arguments = listOf(navArgument("userId") { type = NavType.StringType; defaultValue = startDestination })
        ) { ReportRouteRoute(navController = navController) }
        composable("advise") { AdviseRouteRoute(navController = navController) }
        composable("help_feedback") { HelpFeedbackRouteRoute(navController = navController) }
        composable("contact_kf") { ContactKfRouteRoute(navController = navController) }
        composable("signup") { SignupRouteRoute(navController = navController) }
        composable("signupstep1route") { SignupStep1RouteRoute(navController = navController) }
        composable("signupstep2route") { SignupStep2RouteRoute(navController = navController) }
        composable("signupstep3route") { SignupStep3RouteRoute(navController = navController) }
        composable("forget_pwd") { ResetPasswordRouteRoute(navController = navController) }
        composable("login") { LoginRouteRoute(navController = navController) }
        composable("member") { VipRouteRoute(navController = navController) }
        composable("bind_alipay") { AlipayRouteRoute(navController = navController) }
        composable("splash") { SplashRouteRoute(navController = navController) }
        composable("pay_success") { PaySuccessRouteRoute(navController = navController) }
        composable("invite") { InviteRouteRoute(navController = navController) }
        composable("web_view") { WebViewRouteRoute(navController = navController) }
        composable("teen_mode_setting_mode_route") { TeenModeSettingRouteRoute(navController = navController) }
        composable("about_us_route") { AboutUsRouteRoute(navController = navController) }
        composable("privacy_setting_route") { PrivacySettingRouteRoute(navController = navController) }
        composable("notification_setting_route") { NotificationSettingRouteRoute(navController = navController) }
        composable("delete_account_route") { DeleteAccountRouteRoute(navController = navController) }
        composable("teen_mode_password_step1_route") { TeenModePasswordStep1RouteRoute(navController = navController) }
        composable(
            "teen_mode_password_step2_route",
            arguments = listOf(navArgument("password") { type = NavType.StringType; defaultValue = startDestination })
        ) { TeenModePasswordStep2RouteRoute(navController = navController) }
        composable("teen_mode_close_password_route") { TeenModeClosePasswordRouteRoute(navController = navController) }
    }
}

/**
 * startDestination must equal a route registered in buildNavGraph, or building the NavHost fails.
 * arg feeds the argument defaults instead.
 */
@Composable
fun DanBaoNavHost(
    startDestination: String,
    arg: String,
    vm: RouterViewModel = hiltViewModel()
) {
    val navController = rememberNavController()
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    rememberCoroutineScope()
    val netStateFlow by vm.networkAvailableFlow().collectAsStateWithLifecycle()

    // Keyed on the value, so this reruns each time the network flag changes, not once.
    LaunchedEffect(netStateFlow) {
        if (netStateFlow) {
            context.showToast("网络开小差了")
        }
    }

    // Runs once per composition, but the ViewModel outlives it, so the flag keeps the bus observer
    // from being registered again after recreation. The observer is tied to lifecycleOwner, and
    // markInitialized runs only after observe has been called.
    LaunchedEffect(Unit) {
        // Register the global UI event observer only once
        if (!vm.isInitialized) {
            // The bus key is the simple class name of UiEvent; senders must post under that same
            // key or this observer never receives their events.
            FlowBus.getEventBus(UiEvent::class.simpleName!!).observe(lifecycleOwner) { event ->
                when (event) {
                    is UiEvent.ShowMessageEvent -> {
                        context.showToast(event.message)
                    }
                    is UiEvent.SessionExpiredEvent -> {
                        context.showToast("登录过期，请重新登录")
                        // The token is removed before navigating, so the login screen is reached
                        // with no stored token.
                        DataStoreUtils.removeValueSync("header_token")
                        navController.navigate("login") {
                            // The pattern string must match the registered template exactly,
                            // placeholder included. Inclusive removes that entry so back cannot
                            // return to it after the session expired.
                            popUpTo("main/{startDestination}") { inclusive = true; saveState = false }
                            // Keeps a second login entry off the stack if several events arrive
                            // together.
                            launchSingleTop = true
                            restoreState = false
                        }
                    }
                    is UiEvent.PopBackEvent -> {
                        AppSettings.setLoggedOut(true, false)
                        DataStoreUtils.removeValueSync("header_token")
                        DataStoreUtils.removeValueSync("user_info")
                        navController.navigate("login") {
                            // "nav_router" is the route given to NavHost below. With inclusive
                            // false, every destination above the graph root is cleared while the
                            // graph itself stays, so back from login leaves the app.
                            popUpTo("nav_router") { inclusive = false; saveState = false }
                            launchSingleTop = true
                            restoreState = false
                        }
                    }
                    is UiEvent.NavigateBack -> {
                        vm.updateState(AuthState.LoadingState)
                    }
                    is UiEvent.AuthSuccessEvent -> {
                        vm.updateState(AuthState.SuccessState)
                    }
                    is UiEvent.FansFocusEvent -> {
                        navController.navigate(event.route, event.navigationOptions)
                    }
                    is UiEvent.OpenRouteEvent -> {
                        // findDestination returns null for a route not in this graph, and the !!
                        // then throws. Navigating by id is what lets event.args be passed as a
                        // Bundle.
                        val destinationId = navController.findDestination(event.route)!!.id
                        navController.navigate(destinationId, event.args, event.navigationOptions)
                    }
                    is UiEvent.Dismiss -> {
                        navController.popBackStack()
                    }
                    is UiEvent.ImConnectedEvent -> {
                        vm.updateState(AuthState.LoggedInState(event.userId))
                    }
                    is UiEvent.CheckNewBieEvent -> {
                        "Main CheckNewBie".logDebug()
                        vm.updateState(AuthState.IdleState)
                    }
                }
            }
            vm.markInitialized()
        }
    }

    // destination.route holds the template, not the filled-in path, so "personal_detail/{userId}"
    // has to be compared with its placeholder.
    val isHomeTab = currentDestination?.route == "my_social_circle" ||
            currentDestination?.route == "personal_detail/{userId}" ||
            currentDestination?.route == "personal_detail_mine" ||
            currentDestination?.route == "splash"

    val modifier = if (isHomeTab) Modifier else Modifier

    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        route = "nav_router",
        enterTransition = { slideInEnter() },
        popEnterTransition = { noEnterTransition(this) },
        popExitTransition = { slideOutExit() },
        builder = {
            buildNavGraph(arg, navController, this)
        }
    )
}
