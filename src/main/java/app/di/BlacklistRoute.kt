/*
 * Adapts the navigation content signature to BlackListScreen, handing it only the controller; the
 * animated scope and back stack entry are ignored, so no route arguments reach it.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.evnomex.danbao.ui.page.BlackListScreen

class BlacklistRoute(val controller: NavHostController):
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        BlackListScreen(controller)
    }
}
