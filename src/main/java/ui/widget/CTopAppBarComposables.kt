/*
 * Bundles top app bar pieces as composable values: an empty slot, a back icon, and two bars with a
 * fixed title, one of which creates its own navigation controller.
 */
package ui.widget

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.navigation.compose.rememberNavController
import com.evnomex.danbao.R

object CTopAppBarComposables {
    val emptyContent: @Composable () -> Unit = {}

    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.mipmap.top_back),
            contentDescription = "Localized description"
        )
    }

    /**
     * Passes true for showBackIcon, a more icon resource, and an empty trailing lambda as the last
     * CTopAppBar argument.
     */
    val titleBar: @Composable () -> Unit = {
        CTopAppBar(
            title = "我的钱包",
            containerColor = Color.White,
            showBackIcon = true,
            icon = R.mipmap.homepage_more
        ) { }
    }

    /**
     * rememberNavController makes a new controller that is kept across recompositions of this
     * lambda and is separate from any controller created elsewhere.
     */
    val previewWithNavigation: @Composable () -> Unit = {
        val navController = rememberNavController()
        CTopAppBarLayout(
            title = "我的钱包",
            backgroundColor = Color.White,
            navController = navController
        )
    }

}
