/*
 * Shows RealPersonAuthScreen with only the controller; the scope and entry parameters exist solely
 * to match the content signature.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.RealPersonAuthScreen

/**
 * Because the class implements the function type, an instance can be passed as the lambda itself,
 * with no wrapping call.
 */
class RealPersonAuthRoute(val controller: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        RealPersonAuthScreen(controller)
    }
}
