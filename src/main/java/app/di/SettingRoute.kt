/*
 * Renders SettingScreen with the controller and reads no route arguments from the back stack
 * entry.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.SettingScreen

/**
 * Implementing the composable function type means an instance can be handed over directly as
 * destination content, with no wrapping lambda.
 */
class SettingRoute(val controller: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        SettingScreen(controller)
    }
}
