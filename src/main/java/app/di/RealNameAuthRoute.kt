/*
 * Renders RealNameAuthScreen with the controller and reads nothing from the back stack entry.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.evnomex.danbao.ui.page.RealNameAuthScreen

/**
 * Implementing the composable function type lets an instance be passed straight to any parameter
 * expecting this two-argument composable lambda.
 */
class RealNameAuthRoute(val controller: NavHostController): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        RealNameAuthScreen(controller)
    }
}
