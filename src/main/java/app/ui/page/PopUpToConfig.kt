/*
 * Keeps the popUpTo destination on the stack and saves no state.
 */
package app.ui.page

import androidx.navigation.PopUpToBuilder

object PopUpToConfig {
    fun configure(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = false
        popUpToBuilder.saveState = false
    }
}
