/*
 * Keeps two composable lambdas as values that callers can pass in place of inline content: a
 * full-screen page holding the blacklist view, and a placeholder for an empty list.
 */
package app.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors
import app.ui.widget.EmptyListView
import com.evnomex.danbao.ui.page.BlackListView

object BlacklistComposables {
    /**
     * Fills the whole screen, paints the theme's screen background behind it, and places
     * BlackListView from the top-start corner.
     */
    val columnLambda =
        @Composable {
            Column(
                modifier = Modifier.fillMaxSize().background(AppColors.screenBackground()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BlackListView()
            }
        }
    /**
     * The LazyItemScope receiver means this fits only where lazy list item content is expected,
     * and its background is always white.
     */
    val emptyItemLambda: @Composable LazyItemScope.() -> Unit =
        {
            EmptyListView(title = "黑名单列表为空", modifier = Modifier.background(Color.White))
        }
}
