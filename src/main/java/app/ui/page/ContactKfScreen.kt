/*
 * Renders a white page whose top bar's back action pops the navigation stack, above a rounded
 * column holding two entries. The first asks the view model to open a web page keyed "FAQ". The
 * second opens a conversation with the configured service id through a context extension.
 */
package app.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.config.MetricOptions
import app.extension.openConversation
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.viewmodel.ContactKfViewModel
import ui.widget.CTopAppBarLayout
import app.ui.theme.AppColors

@Composable
fun ContactKfScreen(nav: NavController, model: ContactKfViewModel = hiltViewModel()) {
    // LocalContext can only be read in composable scope, and click lambdas are not composable, so
    // the context is captured here for the second entry.
    val context = LocalContext.current
    CBasePage(
        backgroundColor = Color.White,
        topBar = {
            CTopAppBarLayout(
                title = "联系客服",
                backgroundColor = Color.White,
                navController = nav,
                onBackClick = { nav.popBackStack() }
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.background())
            ) {
                WhiteCornerColumn {
                    // Navigation for this entry goes through the view model rather than the
                    // NavController passed in.
                    SettingItem(
                        title = "常见问题",
                        onClick = { model.goWebPage("FAQ") }
                    )
                    SettingItem(
                        title = "联系客服",
                        onClick = { context.openConversation(MetricOptions.serviceId()) }
                    )
                }
            }
        }
    )
}

@Preview
@Composable
fun ContactKfScreenPreview() {
    // Only a navigation controller is supplied, so the view model comes from the hiltViewModel
    // default.
    ContactKfScreen(nav = rememberNavController())
}
