package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.PersonDetailMineScreen
import kotlin.jvm.functions.Function4

/**
 * Destination content for the current user's own detail screen. It reads no route arguments and
 * passes only the controller.
 */
class PersonDetailMineRoute(val controller: NavHostController) :
    Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        PersonDetailMineScreen(controller)
    }
}
