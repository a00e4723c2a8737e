/*
 * Pops back to "nav_router" (kept, via PopUpToConfig), launches single-top, and restores no saved
 * state.
 */
package app.ui.page

import androidx.navigation.NavOptionsBuilder

object NavOptionsConfig : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("nav_router") {
            PopUpToConfig.configure(this)
        }

        builder.launchSingleTop = true
        builder.restoreState = false
    }
}
