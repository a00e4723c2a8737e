/*
 * Adapts InviteScreen to the composable function type of an AnimatedContentScope and a
 * NavBackStackEntry used for navigation destinations.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.InviteScreen

class InviteDestination(private val controller: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // No route arguments are read, so every entry composes the same screen with the stored
        // controller.
        InviteScreen(controller)
    }
}
