package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.evnomex.danbao.ui.page.BlacklistScreen
import kotlin.jvm.functions.Function4

/**
 * Destination content for the blacklist. It reads no route arguments and gives the screen only the
 * shared controller.
 */
class BlacklistRoute(val controller: NavHostController):
    Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // This screen receives only the controller, so its route needs no arguments.
        BlacklistScreen(controller)
    }
}
