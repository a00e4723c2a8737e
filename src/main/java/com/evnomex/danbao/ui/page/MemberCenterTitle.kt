/*
 * Draws the member center top app bar, which uses the held navigation controller for navigation.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ui.widget.CTopAppBarLayout

class MemberCenterTitle(private val controller: NavController) {
    @Composable
    fun Content() {
        CTopAppBarLayout(title = "会员中心", navController = controller)
    }
}
