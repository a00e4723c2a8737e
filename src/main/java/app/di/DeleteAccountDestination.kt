/*
 * Presents DeleteAccountScreen as a composable destination body that takes an AnimatedContentScope
 * and a NavBackStackEntry.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.DeleteAccountScreen

class DeleteAccountDestination(private val controller: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The scope and entry are unused; only the NavHostController given to the constructor
        // reaches the screen.
        DeleteAccountScreen(controller)
    }
}
