package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.IntroductionScreen
import kotlin.jvm.functions.Function4

/**
 * Navigation destination content that takes the animated scope, back stack entry, Composer and
 * change flags, and reads no route arguments.
 */
class IntroductionRoute(private val controller: NavHostController) :
    Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // The NavHostController passed in is the only input, so this destination needs no
        // arguments in its route.
        IntroductionScreen(controller)
    }
}
