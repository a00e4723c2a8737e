/*
 * Wraps NotificationSettingScreen in a composable function of an AnimatedContentScope and a
 * NavBackStackEntry so it can act as a destination body.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.NotificationSettingScreen

class NotificationSettingDestination(private val controller: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The scope and entry are ignored, and the screen receives just the NavHostController
        // supplied at construction.
        NotificationSettingScreen(controller)
    }
}
