/*
 * Turns MyWalletScreen into a composable destination body taking an AnimatedContentScope and a
 * NavBackStackEntry.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.MyWalletScreen

class MyWalletDestination(private val controller: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Neither parameter is consulted; the screen is driven only by the controller held since
        // construction.
        MyWalletScreen(controller)
    }
}
