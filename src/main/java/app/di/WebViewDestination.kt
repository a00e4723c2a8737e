/*
 * Builds WebViewScreen from three back-stack entry arguments (a required url, a top-bar flag and a
 * title), each with its own fallback.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.WebViewScreen

class WebViewDestination(private val controller: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val url = entry.arguments?.getString("url")
        // Bundle.getBoolean gives false for a missing key, and the elvis gives false when the
        // arguments bundle is null.
        val showToolbar = entry.arguments?.getBoolean("showTopBar") ?: false
        // A missing title becomes an empty string rather than null.
        val title = entry.arguments?.getString("title") ?: ""
        // Without a url nothing is composed, even if the flag and title are present.
        url?.let { WebViewScreen(controller, it, showToolbar, title) }
    }
}
