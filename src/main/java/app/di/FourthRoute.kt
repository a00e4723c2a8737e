/*
 * Shows SignUpScreen for its destination, using the NavHostController given at construction.
 * invoke forwards its arguments to content, so the route is called like a function.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.SignUpScreen

internal class FourthRoute(private val navController: NavHostController) {
    @Composable
    fun content(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // SignUpScreen takes a second nullable argument, and this route always passes null for it.
        SignUpScreen(navController, null)
    }

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        content(animatedContentScope, backStackEntry)
    }
}
