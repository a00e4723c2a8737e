/*
 * Presents TeenModePasswordStep1Screen as a composable destination body with the
 * AnimatedContentScope and NavBackStackEntry signature.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.TeenModePasswordStep1Screen

class TeenModePasswordStep1Destination(private val controller: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Unlike the step-two destination, this one takes no route argument and passes just the
        // stored controller.
        TeenModePasswordStep1Screen(controller)
    }
}
