package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.SocialCircleUserScreen
import kotlin.jvm.functions.Function4

/**
 * Destination content for a user's social circle. It reads nothing from the back stack entry and
 * needs only the controller.
 */
class SocialCircleUserRoute(val controller: NavHostController):
    Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        SocialCircleUserScreen(controller)
    }
}
