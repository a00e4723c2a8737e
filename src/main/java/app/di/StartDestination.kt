/*
 * Reads a "startDestination" string argument from the back-stack entry and composes MainScreen
 * with it and the held controller.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.evnomex.danbao.ui.page.MainScreen

class StartDestination(private val controller: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val startDestination = entry.arguments?.getString("startDestination")
        // The argument is required: with a null arguments bundle or a missing key, MainScreen is
        // not composed and the destination stays blank.
        startDestination?.let { MainScreen(controller, it) }
    }
}
