/*
 * Shows MainScreen for a destination whose back stack entry carries a "startDestination" string
 * argument. content reads that argument and passes it along with the controller, and invoke
 * forwards to content.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.evnomex.danbao.ui.page.MainScreen

internal class StartDestinationRoute(private val navController: NavHostController) {
    @Composable
    fun content(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle and a missing key both give null here.
        val startDestination = backStackEntry.arguments?.getString("startDestination")
        // If the argument is null, nothing is composed; an entry with startDestination "home"
        // shows MainScreen given "home".
        if (startDestination != null) {
            MainScreen(navController,startDestination)
        }
    }

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        content(animatedContentScope, backStackEntry)
    }
}
