/*
 * Turns TeenModeSettingScreen into a composable function of an AnimatedContentScope and a
 * NavBackStackEntry for use as a destination.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.TeenModeSettingScreen

class TeenModeSettingDestination(private val controller: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The scope and entry are ignored; only the captured NavHostController reaches the screen.
        TeenModeSettingScreen(controller)
    }
}
