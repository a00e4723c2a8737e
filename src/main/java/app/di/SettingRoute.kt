package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.SettingScreen
import kotlin.jvm.functions.Function4

/**
 * Destination content for settings. The screen is built from the NavHostController alone, with no
 * route arguments.
 */
class SettingRoute(val controller: NavHostController) :
    Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Nothing from the back stack entry reaches this screen.
        SettingScreen(controller)
    }
}
