/*
 * Shows SignUpStep2Screen as a navigation destination, driven by the controller captured at
 * construction. Calling the instance runs invoke, which passes its arguments straight to content.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.SignUpStep2Screen

internal class SixthRoute(private val navController: NavHostController) {
    @Composable
    fun content(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
         // Neither the animation scope nor the back stack entry reaches the screen; only the
         // controller does.
         SignUpStep2Screen(navController)
    }

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        content(animatedContentScope, backStackEntry)
    }
}
