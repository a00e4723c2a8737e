/*
 * Shows FansFocusScreen with the controller and a page index taken from the entry's "initPage"
 * argument.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.FansFocusScreen

class InitPageRouteAlt(val controller: NavHostController) {
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // Bundle.getInt reads an absent key as 0; only a null bundle takes the early return and
        // shows nothing.
        FansFocusScreen(controller, p2.arguments?.getInt("initPage") ?:return)
    }
}
