/*
 * Builds a help-and-feedback page: a white top bar whose back action pops the navigation stack,
 * above a full-size column holding one rounded white group with two setting rows. Each row
 * navigates by a plain route string, so "contact_kf" and "advise" must match destinations
 * registered in the graph that owns nav, or navigate throws. The preview passes a new
 * NavController so the layout can render without the app's graph.
 */
package app.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.ui.theme.AppColors
import com.evnomex.danbao.ui.widget.CBasePage
import ui.widget.CTopAppBarLayout

@Composable
fun HelpFeedbackScreen(nav: NavController) {
    // The page and the top bar are both white, while the inner column paints
    // AppColors.background() over the content area.
    CBasePage(
        backgroundColor = Color.White,
        topBar = {
            CTopAppBarLayout(
                title = "帮助和反馈",
                backgroundColor = Color.White,
                onBackClick = { nav.popBackStack() },
                navController = nav
            )
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WhiteCornerColumn {
                SettingItem(
                    title = "联系客服",
                    onClick = {
                        nav.navigate("contact_kf")
                    }
                )
                SettingItem(
                    title = "报告故障和建议",
                    onClick = {
                        nav.navigate("advise")
                    }
                )
            }
        }
    }
}

@Preview
@Composable
fun HelpFeedbackScreenPreview() {
    // This controller has no destinations, so the preview shows only the layout, not navigation.
    HelpFeedbackScreen(rememberNavController())
}
