/*
 * Draws the profile screen's top bar titled "My profile", whose back action pops the navigation
 * back stack.
 */
package app.ui.page

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.theme.AppColors
import ui.widget.CTopAppBarLayout

class ProfileTopBar(private val controller: NavController) {
    @Composable
    fun render() {
        val titleColor = AppColors.primaryText()
        CTopAppBarLayout(
            title = "我的资料",
            navController = controller
        ) { controller.popBackStack() }
    }
}
