/*
 * Shows MemberScreen as a navigation destination, using the controller captured when the route was
 * built. invoke forwards both arguments to content, so callers use the instance as a function.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.evnomex.danbao.ui.page.MemberScreen

internal class MemberRoute(private val navController:NavHostController) {
    @Composable
    fun content(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The screen gets only the controller; the animation scope and back stack entry stop here.
        MemberScreen(navController)
    }

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        content(animatedContentScope, backStackEntry)
    }
}
