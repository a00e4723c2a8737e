/*
 * Builds the About Us page: a top bar whose back action pops the navigation stack, a scrolling
 * card of protocol links and a version row from ProtocolLinksContent, and a footer showing a
 * filing number. The composable's coroutine scope, context and view model are passed down to
 * ProtocolLinksContent, and the same scope goes to ClickableLimitFactory for the footer's
 * throttled click.
 */
package app.ui.page

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.viewmodel.BaseViewModel
import app.ui.theme.AppColors
import ui.widget.CTopAppBarLayout

/**
 * 关于我们页
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun AboutUsScreen(nav: NavController,
                  viewModel: BaseViewModel = hiltViewModel()
) {
    val coroutineScope= rememberCoroutineScope()
    val context = LocalContext.current

    // Keyed on Unit, the effect runs once when the screen enters composition, not on each
    // recomposition; the isReady check keeps markReady from running again on a view model that is
    // already ready.
    LaunchedEffect(key1=Unit){
        if(!viewModel.isReady()){
            viewModel.markReady()
        }
    }


    CBasePage(
        backgroundColor = Color.White,
        topBar = {
            CTopAppBarLayout(
                title = "关于我们",
                navController = nav,
                onBackClick = {
                    nav.popBackStack()
                }
            )
        }
    ) {
        Column(modifier = Modifier
            .fillMaxSize()
            .background(AppColors.pageBackground())) {
            // Weights 9 and 1 split the outer column's height between the scrolling content and
            // the footer, so 1000 px of height gives 900 px and 100 px.
            Column(modifier = Modifier
                .weight(9f)
                .background(AppColors.pageBackground())
                .verticalScroll(rememberScrollState())){
                // The 100 dp gap sits inside the scroll area, so it scrolls away with the card
                // instead of staying fixed.
                Spacer(modifier = Modifier.height(100.dp))
                WhiteCornerColumn {

                    // A new ProtocolLinksContent is built on each recomposition; it keeps no
                    // Compose state, only the three references passed in.
                    ProtocolLinksContent(coroutineScope, context, viewModel).Content()

                }
            }

            // The scope constructor is used here, so only the clickableLimitModifier path is
            // valid; it hands intervalMs and scope to ClickableLimitModifier.
            Column (modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(AppColors.pageBackground())
                // 点击跳转备案查询，300ms 内重复点击无效
                .let { with(ClickableLimitFactory(300L, coroutineScope)) { it.clickableLimitModifier() } },
                horizontalAlignment = Alignment.CenterHorizontally){
                Text(text = "APP备案编号：浙ICP备12345678号-1A",
                        color = AppColors.textColor(),
                        style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

@Preview
@Composable
fun AboutUsScreenPreview(){
    // The preview supplies a fresh NavController and leaves the view model to the hiltViewModel()
    // default.
    AboutUsScreen(rememberNavController())
}
