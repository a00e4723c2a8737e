/*
 * Shows PersonDetailUserScreen for the user named by the entry's "userId" string argument,
 * converted to an Int.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.extension.logDebug
import app.ui.page.PersonDetailUserScreen

class UserIdRoute(val controller: NavHostController) {
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // When the bundle or the key is absent, the let block is skipped and nothing is composed.
        p2.arguments?.getString("userId")?.let {
            it.logDebug("userId")
            // The argument must hold a decimal integer for toInt to turn it into the screen's id.
            PersonDetailUserScreen(controller, it.toInt())
        }
    }
}
