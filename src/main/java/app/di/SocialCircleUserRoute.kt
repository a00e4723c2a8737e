/*
 * Navigation content for SocialCircleUserScreen; it forwards the controller and reads no
 * arguments, despite receiving the back stack entry.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.SocialCircleUserScreen

class SocialCircleUserRoute(val controller: NavHostController) {
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        SocialCircleUserScreen(controller)
    }
}
