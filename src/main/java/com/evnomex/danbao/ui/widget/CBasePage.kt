/*
 * Wraps screen content in Compose page scaffolds that forward lifecycle events to optional
 * callbacks and set system bar colors through the accompanist system UI controller. CBasePage
 * reads status and navigation bar heights from WindowInsets and converts them to dp. It pads the
 * page by these heights according to its flags, then nests a Surface inside a Material3 Scaffold.
 * CBaseMainChildPage does the same lifecycle wiring with fixed bar colors and no inset padding.
 * handleBackPress pops the navigation back stack, or hands the press to the activity when nothing
 * is left to pop.
 */
package com.evnomex.danbao.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.evnomex.danbao.MainActivity
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import statusbar.StatusBarInfo

/**
 * The default factory throws, so an ancestor must supply a StatusBarInfo through a
 * CompositionLocalProvider before any descendant reads LocalStatusBarInfo.current.
 */
val LocalStatusBarInfo = compositionLocalOf<StatusBarInfo> {
    throw IllegalStateException("StatusBarInfo is null")
}

/**
 * The status bar is always set transparent, with statusBarIcon choosing dark or light icons.
 * statusBarColor only colors the navigation bar, and only when statusBarTransparent is false.
 * handlesStatusBar and statusBarPadding together decide whether the top inset is padded.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun CBasePage(
    modifier: Modifier = Modifier,
    handlesStatusBar: Boolean = false,
    statusBarPadding: Boolean = false,
    statusBarTransparent: Boolean = false,
    statusBarIcon: Boolean = true,
    shape: Shape = RectangleShape,
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    statusBarColor: Color = backgroundColor,
    contentColor: Color = contentColorFor(backgroundColor),
    border: BorderStroke? = null,
    shadowElevation: Dp = 0.dp,
    onCreate: (() -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    onResume: (() -> Unit)? = null,
    onPause: (() -> Unit)? = null,
    onStop: (() -> Unit)? = null,
    onDestroy: (() -> Unit)? = null,
    topBar: @Composable (() -> Unit)? = null,
    bottomBar: @Composable (() -> Unit)? = null,
    snackbarHost: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    val pd = LocalDensity.current
    // getTop returns pixels, and the same density converts them to dp so the padding matches the
    // real bar; for example, 72 px at density 3.0 becomes 24.dp.
    val sbHeight = WindowInsets.statusBars.getTop(pd)
    val sbHeightDp = with(pd) { sbHeight.toDp() }

    val nbHeight = WindowInsets.navigationBars.getBottom(pd)
    val nbHeightDp = with(pd) { nbHeight.toDp() }

    val pageLifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed only on the lifecycle owner, so a new owner removes the old observer in
    // onDispose before adding its own, and one observer is registered per page at a time.
    DisposableEffect(pageLifecycleOwner) {
        // The callbacks captured here come from the composition that started the effect; later
        // recompositions that pass new lambdas do not re-register the observer, so the first ones
        // stay in use.
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    Log.e("Get:", "ON_CREATE")
                    onCreate?.invoke()
                }

                Lifecycle.Event.ON_START -> {
                    Log.e("Get:", "ON_START")
                    onStart?.invoke()
                }

                Lifecycle.Event.ON_RESUME -> {
                    Log.e("Get:", "ON_RESUME")
                    onResume?.invoke()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    Log.e("Get:", "ON_PAUSE")
                    onPause?.invoke()
                }

                Lifecycle.Event.ON_STOP -> {
                    Log.e("Get:", "ON_STOP")
                    onStop?.invoke()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    Log.e("Get:", "ON_DESTROY")
                    onDestroy?.invoke()
                }

                else -> {}
            }
        }
        // addObserver brings a new observer up to the owner's current state, so a page composed
        // while already resumed still receives ON_CREATE, ON_START and ON_RESUME in that order.
        pageLifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            pageLifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val pageController = rememberSystemUiController()

    // SideEffect runs after every successful recomposition, so the bar colors are reapplied
    // whenever the flags or colors change.
    SideEffect {
        pageController.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = statusBarIcon
        )
        // For example, with statusBarTransparent false and the default statusBarColor, the
        // navigation bar takes the page backgroundColor and uses dark icons when statusBarIcon is
        // true.
        if (statusBarTransparent) {
            pageController.setNavigationBarColor(
                color = Color.Transparent,
                darkIcons = statusBarIcon,
                navigationBarContrastEnforced = false
            )
        } else {
            pageController.setNavigationBarColor(
                color = statusBarColor,
                darkIcons = statusBarIcon,
                navigationBarContrastEnforced = false
            )
        }
    }

    // When the page handles the status bar itself and sets statusBarPadding, no top inset is added
    // and content draws under the status bar. The bottom is padded by the navigation bar height
    // unless statusBarTransparent is set.
    val pageModifier = if (handlesStatusBar && statusBarPadding) {
        // With handlesStatusBar and statusBarPadding both true and statusBarTransparent false, a
        // 24.dp navigation bar gives top 0.dp and bottom 24.dp. The caller's modifier is applied
        // after this padding.
        Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .padding(top = 0.dp)
            .padding(bottom = if (statusBarTransparent) 0.dp else nbHeightDp)
            .then(modifier)
    } else {
        // In every other flag combination, both insets are padded; with a 24.dp status bar and a
        // 48.dp navigation bar, the top is 24.dp and the bottom is 48.dp.
        Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .padding(
                PaddingValues(
                    top = sbHeightDp,
                    bottom = nbHeightDp
                )
            )
            .then(modifier)
    }
    // pv holds the heights of topBar and bottomBar. When handlesStatusBar is true, the Surface
    // applies only the bottom value, so the content starts under the top bar.
    Scaffold(
        modifier = pageModifier,
        topBar = { topBar?.invoke() },
        bottomBar = { bottomBar?.invoke() },
        snackbarHost = snackbarHost
    ) { pv ->
        Surface(
            modifier = (if (handlesStatusBar) Modifier.padding(
                bottom = pv.calculateBottomPadding()
            ) else Modifier.padding(
                top = pv.calculateTopPadding(),
                bottom = pv.calculateBottomPadding()
            )),
            shape = shape,
            color = backgroundColor,
            contentColor = contentColor,
            border = border,
            elevation = shadowElevation,
            content = content
        )
    }
}

/**
 * The status bar is transparent with dark icons and the navigation bar is white. No inset padding
 * is added, so content lays out from the top of the Scaffold.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun CBaseMainChildPage(
    modifier: Modifier = Modifier,
    onCreate: (() -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    onResume: (() -> Unit)? = null,
    onPause: (() -> Unit)? = null,
    onStop: (() -> Unit)? = null,
    onDestroy: (() -> Unit)? = null,
    snackbarHost: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    val pageController = rememberSystemUiController()
    SideEffect {
        pageController.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = true
        )
        // Only the color is passed, so dark icons and navigation bar contrast fall back to the
        // library defaults.
        pageController.setNavigationBarColor(
            color = Color.White
        )
    }
    val pageLifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(pageLifecycleOwner) {
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    Log.e("Get:", "ON_CREATE")
                    onCreate?.invoke()
                }

                Lifecycle.Event.ON_START -> {
                    Log.e("Get:", "ON_START")
                    onStart?.invoke()
                }

                Lifecycle.Event.ON_RESUME -> {
                    Log.e("Get:", "ON_RESUME")
                    onResume?.invoke()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    Log.e("Get:", "ON_PAUSE")
                    onPause?.invoke()
                }

                Lifecycle.Event.ON_STOP -> {
                    Log.e("Get:", "ON_STOP")
                    onStop?.invoke()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    Log.e("Get:", "ON_DESTROY")
                    onDestroy?.invoke()
                }

                else -> {}
            }
        }
        pageLifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            pageLifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // pv is ignored, so a snackbar does not push the content; content() fills the Scaffold body
    // directly.
    Scaffold(
        modifier = modifier,
        snackbarHost = snackbarHost
    ) { pv ->
        content()
    }
}

/**
 * A null previousBackStackEntry means the current destination is the root. In that case the
 * context is cast directly, so it must be the MainActivity instance.
 */
fun handleBackPress(context: Context, navController: NavController) {
    val canPop = navController.previousBackStackEntry != null
    if (canPop) {
        navController.popBackStack()
    } else {
        (context as MainActivity).onBackPressed()
    }
}
