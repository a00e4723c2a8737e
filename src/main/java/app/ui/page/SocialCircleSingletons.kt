/*
 * Keeps two Composable lambdas created once with the object: one draws nothing, and the other,
 * needing a LazyItemScope receiver, is only callable inside a lazy list item and shows a white
 * empty-list view.
 */
package app.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.widget.EmptyListView

object SocialCircleSingletons {
    // 初始化可复用的Composable实例
    val socialCircleEmptyContent: @Composable () -> Unit = {}

    val socialCircleEmptyItemContent: @Composable (LazyItemScope.() -> Unit) = {
        EmptyListView(title = "圈子里空空如也", modifier = Modifier.background(Color.White))
    }

}
