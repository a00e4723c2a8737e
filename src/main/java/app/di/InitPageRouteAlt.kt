package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.FansFocusScreen
import kotlin.jvm.functions.Function4

class InitPageRouteAlt(val controller: NavHostController):
    Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // An absent "initPage" key reads as 0 rather than null. So the early return fires only
        // when arguments itself is null.
        FansFocusScreen(controller, p2.arguments?.getInt("initPage") ?:return)
    }
}
