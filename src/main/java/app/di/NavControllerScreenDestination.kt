/*
 * Exposes NavControllerScreen as a composable destination body with the AnimatedContentScope and
 * NavBackStackEntry signature Navigation Compose expects.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.NavControllerScreen

class NavControllerScreenDestination(private val controller: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The entry's arguments are not read; the captured controller is the screen's only input.
        NavControllerScreen(controller)
    }
}
