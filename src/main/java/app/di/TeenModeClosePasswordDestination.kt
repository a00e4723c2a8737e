/*
 * Wraps TeenModeClosePasswordScreen as a composable function of an AnimatedContentScope and a
 * NavBackStackEntry for use as a destination body.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.TeenModeClosePasswordScreen

class TeenModeClosePasswordDestination(private val controller: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // No arguments are read from the entry; the screen gets only the controller held since
        // construction.
        TeenModeClosePasswordScreen(controller)
    }
}
