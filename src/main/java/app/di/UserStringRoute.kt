/*
 * Shows ReportScreen for the user given by the "userId" argument, passed on as a string without
 * parsing.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.ReportScreen

class UserStringRoute(val controller: NavHostController):
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        // If the bundle or the key is missing, the elvis return leaves this destination empty
        // instead of opening the screen.
        ReportScreen(controller, p2.arguments?.getString("userId") ?:return)
    }
}
