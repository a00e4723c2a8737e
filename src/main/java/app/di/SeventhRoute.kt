/*
 * Shows SignUpStep3Screen for its destination, using the NavHostController passed in at
 * construction. invoke forwards to content, so callers can treat the instance as a function.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.SignUpStep3Screen

internal class SeventhRoute(private val navController: NavHostController) {
    @Composable
    fun content(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        SignUpStep3Screen(navController)
    }

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Keep invoke and content with the same parameters so this forwarding call stays a plain
        // pass-through.
        content(animatedContentScope, backStackEntry)
    }
}
