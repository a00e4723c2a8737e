package com.evnomex.danbao.ui.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import ui.widget.CTopAppBarLayout

class MemberCenterTitle(private val controller: NavController) {
    @Composable
    fun Content() {
        // The title is drawn in white, so it needs a dark background.
        CTopAppBarLayout(title = "会员中心", titleColor = Color.White, navController = controller)
    }
}
