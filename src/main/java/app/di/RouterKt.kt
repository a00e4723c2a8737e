/*
 * Builds the app's Compose navigation host: a fixed set of string routes, each bound to a
 * destination object created with the shared NavHostController, plus slide animations for forward
 * and back moves. DanBaoNavHost owns the controller and hands its arg to the graph builder, where
 * it becomes the default for several string arguments. It also listens on a global UiEvent bus so
 * that code outside the UI can show toasts, update the router view model's state or navigate.
 * Network availability is watched separately, with a toast when it drops.
 */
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
import app.state.UiEvent
import app.extension.logDebug
import app.extension.showToast
import app.support.AppSettings
import app.utils.DataStoreUtils
import app.di.RouterState as AuthState
import com.evnomex.danbao.ui.page.HomeScreen
import com.evnomex.danbao.ui.RouterViewModel
import com.evnomex.danbao.utils.FlowBus

/**
 * Forward enter animation: the new screen slides toward the left (in from the right edge) over 200
 * ms at constant speed; used as the host's enterTransition.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.slideInEnter(): EnterTransition =
    slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(200, easing = LinearEasing)
    )

/**
 * Used for popEnterTransition, so the screen revealed by going back appears at once with no
 * animation; the scope argument is ignored.
 */
private fun noEnterTransition(@Suppress("UNUSED_PARAMETER") scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    EnterTransition.None

/**
 * Back exit animation: the leaving screen slides out to the right over 200 ms, mirroring
 * slideInEnter so a push and a pop move along the same axis.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.slideOutExit(): ExitTransition =
    slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(200, easing = LinearEasing)
    )

/**
 * The startDestination parameter here receives DanBaoNavHost's arg, not its startDestination, and
 * serves as the default for the startDestination, userId and password arguments. Most routes
 * follow one pattern: construct a destination object with navController and invoke it with the
 * composable's scope (this) and back stack entry (it).
 */
private fun buildNavGraph(startDestination: String, navController: NavHostController, builder: NavGraphBuilder) {
    builder.apply {
        composable(
            "main/{startDestination}",
            arguments = listOf(navArgument("startDestination") { type = NavType.StringType; defaultValue = startDestination })
        ) { StartDestination(navController)(this, it) }
        // This route has no placeholder, so its startDestination argument only ever holds the
        // default: arg "" gives "home", while arg "mine" stays "mine".
        composable(
            "main",
            arguments = listOf(navArgument("startDestination") { type = NavType.StringType; defaultValue = startDestination.ifEmpty { "home" } })
        ) { HomeScreen(nav = navController) }
        composable("pub_dynamic") { PubDynamicDestination(navController)(this, it) }
        composable("mywallet") { MyWalletDestination(navController)(this, it) }
        composable("introduction") { IntroductionRoute(navController)(this, it) }
        composable("real_person_auth_route") { RealPersonAuthRoute(navController)(this, it) }
        composable("real_name_auth_route") { RealNameAuthRoute(navController)(this, it) }
        composable("setting") { SettingRoute(navController)(this, it) }
        composable("blacklist") { BlacklistRoute(navController)(this, it) }
        composable("upload_user_gallary_route") { ImagesRoute(navController)(this, it) }
        composable("self_introduction_edit_route") { SelfIntroductionRoute(navController)(this, it) }
        // Navigating to "personal_detail/42" sets userId to "42"; the default from arg applies
        // only when the value is missing.
        composable(
            "personal_detail/{userId}",
            arguments = listOf(navArgument("userId") { type = NavType.StringType; defaultValue = startDestination })
        ) { UserIdRoute(navController)(this, it) }
        // isSelf has no placeholder in the route, so it is true unless a Bundle overrides it, as
        // OpenRouteEvent can do through navigate by id.
        composable(
            "personal_detail_mine",
            arguments = listOf(navArgument("isSelf") { type = NavType.BoolType; defaultValue = true })
        ) { PersonDetailMineRoute(navController)(this, it) }
        composable("social_circle_user") { SocialCircleUserRoute(navController)(this, it) }
        composable("social_circle_mine") { SocialCircleMineRoute(navController)(this, it) }
        composable("visitor_log") { InitPageRoute(navController)(this, it) }
        composable("fans_focus") { InitPageRouteAlt(navController)(this, it) }
        composable(
            "report/{userId}",
            arguments = listOf(navArgument("userId") { type = NavType.StringType; defaultValue = startDestination })
        ) { UserStringRoute(navController)(this, it) }
        composable("advise") { FirstRoute(navController)(this, it) }
        composable("help_feedback") { SecondRoute(navController)(this, it) }
        composable("contact_kf") { ThirdRoute(navController)(this, it) }
        composable("signup") { FourthRoute(navController)(this, it) }
        composable("signupstep1route") { FifthRoute(navController)(this, it) }
        composable("signupstep2route") { SixthRoute(navController)(this, it) }
        composable("signupstep3route") { SeventhRoute(navController)(this, it) }
        composable("forget_pwd") { EighthRoute(navController)(this, it) }
        composable("login") { NinthRoute(navController)(this, it) }
        composable("member") { MemberRoute(navController)(this, it) }
        composable("bind_alipay") { TenthRoute(navController)(this, it) }
        composable("splash") { EleventhRoute(navController)(this, it) }
        composable("pay_success") { PayResultDestination(navController)(this, it) }
        composable("invite") { InviteDestination(navController)(this, it) }
        composable("web_view") { WebViewDestination(navController)(this, it) }
        composable("teen_mode_setting_mode_route") { TeenModeSettingDestination(navController)(this, it) }
        composable("about_us_route") { AboutUsDestination(navController)(this, it) }
        composable("privacy_setting_route") { NavControllerScreenDestination(navController)(this, it) }
        composable("notification_setting_route") { NotificationSettingDestination(navController)(this, it) }
        composable("delete_account_route") { DeleteAccountDestination(navController)(this, it) }
        composable("teen_mode_password_step1_route") { TeenModePasswordStep1Destination(navController)(this, it) }
        // The password argument likewise has no placeholder; without a supplied Bundle it takes
        // the default, which is arg.
        composable(
            "teen_mode_password_step2_route",
            arguments = listOf(navArgument("password") { type = NavType.StringType; defaultValue = startDestination })
        ) { PasswordDestination(navController)(this, it) }
        composable("teen_mode_close_password_route") { TeenModeClosePasswordDestination(navController)(this, it) }
    }
}

/**
 * Hosts the whole navigation graph. startDestination picks the first screen, while arg is passed
 * only into buildNavGraph as the default argument value.
 */
@Composable
fun DanBaoNavHost(
    startDestination: String,
    arg: String,
    vm: RouterViewModel = hiltViewModel()
) {
    val navController = rememberNavController()
    // Read as state, so every navigation recomposes this function and recomputes isHomeTab from
    // the new destination.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    rememberCoroutineScope()
    // Collection follows the lifecycle, so updates stop while the owner is below STARTED.
    val netStateFlow by vm.networkAvailableFlow().collectAsStateWithLifecycle()

    // Keyed on the value, so the effect reruns on each change but toasts only on false: true to
    // false shows the message, false to true shows nothing, and a false first value toasts at
    // once.
    LaunchedEffect(netStateFlow) {
        if (!netStateFlow) {
            context.showToast("网络开小差了")
        }
    }

    // Runs once per composition and again whenever lifecycleOwner changes, so a recreated activity
    // gets a fresh bus observer. The observer is tied to lifecycleOwner, and markInitialized runs
    // only after observe has been called.
    LaunchedEffect(lifecycleOwner) {
        // Register the global UI event observer once per lifecycle owner
        run {
            // The channel key is the simple class name, "UiEvent". Events are handled on the
            // observer's callback using the context and navController captured here.
            FlowBus.getEventBus(UiEvent::class.simpleName!!).observe(lifecycleOwner) { event ->
                when (event) {
                    is UiEvent.ShowMessageEvent -> {
                        context.showToast(event.message)
                    }
                    is UiEvent.SessionExpiredEvent -> {
                        context.showToast("登录过期，请重新登录")
                        // The stored token is removed before navigating, so the login screen
                        // starts with no saved token.
                        DataStoreUtils.removeValueSync("header_token")
                        navController.navigate("login") {
                            // Removes "main/{startDestination}" and everything above it;
                            // launchSingleTop stops a second login copy being stacked when the
                            // event repeats.
                            popUpTo("main/{startDestination}") { inclusive = true; saveState = false }
                            launchSingleTop = true
                            restoreState = false
                        }
                    }
                    is UiEvent.PopBackEvent -> {
                        // Unlike SessionExpiredEvent, this also clears user_info and pops back to
                        // the graph root "nav_router". Because inclusive is false, the graph
                        // itself stays and only the destinations on it are removed.
                        AppSettings.setLoggedOut(true, false)
                        DataStoreUtils.removeValueSync("header_token")
                        DataStoreUtils.removeValueSync("user_info")
                        navController.navigate("login") {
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
                        // A route is resolved to its destination id so the event's Bundle can be
                        // passed. If no destination matches, findDestination returns null and !!
                        // throws.
                        val destinationId = navController.findDestination(event.route)!!.id
                        navController.navigate(destinationId, event.args, event.navigationOptions)
                    }
                    is UiEvent.Dismiss -> {
                        // If nothing is left to pop, popBackStack returns false and the stack is
                        // unchanged.
                        navController.popBackStack()
                    }
                    is UiEvent.ImConnectedEvent -> {
                        // The connected user's id is carried into the LoggedInState given to the
                        // view model.
                        vm.updateState(AuthState.LoggedInState(event.userId))
                    }
                    is UiEvent.CheckNewBieEvent -> {
                        "Main CheckNewBie".logDebug()
                        vm.updateState(AuthState.IdleState)
                    }
                    is UiEvent.NavTo -> {
                        navController.navigate(event.route, event.builder)
                    }
                    else -> {}
                }
            }
            vm.markInitialized()
        }
    }

    // True only for these four route patterns; a destination with no route, or none at all, gives
    // false.
    val isHomeTab = currentDestination?.route == "my_social_circle" ||
            currentDestination?.route == "personal_detail/{userId}" ||
            currentDestination?.route == "personal_detail_mine" ||
            currentDestination?.route == "splash"

    val modifier = if (isHomeTab) Modifier else Modifier

    // The graph's route "nav_router" is the target of the PopBackEvent popUpTo. No exitTransition
    // is set here, so forward exits use the NavHost default.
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
