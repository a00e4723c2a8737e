package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.IntroductionScreen

/**
 * Navigation destination content that takes the animated scope and back stack entry, and reads
 * no route arguments.
 */
class IntroductionRoute(private val controller: NavHostController) {
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // The NavHostController passed in is the only input, so this destination needs no
        // arguments in its route.
        IntroductionScreen(controller)
    }
}
