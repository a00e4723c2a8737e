package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.VisitorLogScreen
import kotlin.jvm.functions.Function4

class InitPageRoute(val controller: NavHostController):
    Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    /**
     * Bundle.getInt returns 0 for an absent "initPage" key. So a missing key opens with initTag 0,
     * while only a null bundle returns.
     */
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Nothing is shown when the entry carries no arguments
        VisitorLogScreen(controller, initTag = p2.arguments?.getInt("initPage") ?:return)
    }
}
