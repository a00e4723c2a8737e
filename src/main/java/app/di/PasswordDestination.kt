/*
 * Pulls a "password" string argument from the back-stack entry and composes
 * TeenModePasswordStep2Screen with it and the held controller.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.TeenModePasswordStep2Screen

class PasswordDestination(private val controller: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val password = entry.arguments?.getString("password")
        // If the arguments bundle is null or has no "password" key, nothing is composed and the
        // destination renders empty.
        password?.let { TeenModePasswordStep2Screen(controller, it) }
    }
}
