/*
 * Wraps AboutUsScreen as a composable taking an AnimatedContentScope and a NavBackStackEntry, the
 * shape of a Navigation Compose destination body.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.AboutUsScreen

class AboutUsDestination(private val controller: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Both parameters are ignored; the screen gets only the controller captured at
        // construction.
        AboutUsScreen(controller)
    }
}
