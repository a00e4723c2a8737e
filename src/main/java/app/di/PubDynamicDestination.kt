/*
 * Adapts PubDynamicScreen to a composable destination body that takes an AnimatedContentScope and
 * a NavBackStackEntry.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.PubDynamicScreen

class PubDynamicDestination(private val controller: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Neither parameter is used; the screen depends only on the controller captured in the
        // constructor.
        PubDynamicScreen(controller)
    }
}
