package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.RealPersonAuthScreen
import kotlin.jvm.functions.Function4

/**
 * Destination content for real-person auth. It reads no route arguments and hands the shared
 * NavHostController to the screen.
 */
class RealPersonAuthRoute(val controller: NavHostController) :
    Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // The screen gets only the controller, so leaving it depends on that controller's back
        // stack.
        RealPersonAuthScreen(controller)
    }
}
