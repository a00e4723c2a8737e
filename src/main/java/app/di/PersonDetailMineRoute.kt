/*
 * Navigation content that shows PersonDetailMineScreen with the controller alone; both supplied
 * parameters are ignored, so no route arguments are read.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.PersonDetailMineScreen

class PersonDetailMineRoute(val controller: NavHostController) {
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        PersonDetailMineScreen(controller)
    }
}
