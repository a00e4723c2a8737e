/*
 * Shows HelpFeedbackScreen as a navigation destination, using the controller captured at
 * construction. invoke forwards both arguments to content, so the route instance can be called
 * directly.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.HelpFeedbackScreen

internal class SecondRoute(private val navController: NavHostController) {
    @Composable
    fun content(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The screen gets only the controller, so its navigation uses the same host as this route.
        HelpFeedbackScreen(navController)
    }

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        content(animatedContentScope, backStackEntry)
    }
}
