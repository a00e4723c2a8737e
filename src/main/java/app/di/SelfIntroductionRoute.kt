/*
 * Opens SelfIntroductionEditScreen with the controller and a starting text taken from the
 * "selfIntroductionString" argument.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.SelfIntroductionEditScreen

class SelfIntroductionRoute(val controller: NavHostController) {
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // A null bundle or an absent key falls back to an empty string, so the screen always gets
        // a non-null text.
        SelfIntroductionEditScreen(controller,p2.arguments?.getString("selfIntroductionString") ?: "")
    }
}
