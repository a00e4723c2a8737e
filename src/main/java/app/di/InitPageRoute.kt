package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.VisitorLogScreen

class InitPageRoute(val controller: NavHostController) {
    /**
     * Bundle.getInt returns 0 for an absent "initPage" key. So a missing key opens with tabIndex 0,
     * while only a null bundle returns.
     */
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // Nothing is shown when the entry carries no arguments
        VisitorLogScreen(controller, tabIndex = p2.arguments?.getInt("initPage") ?:return)
    }
}
