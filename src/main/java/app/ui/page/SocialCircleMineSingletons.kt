/*
 * Holds one lambda, created once with the object, that draws a white empty-list view; its
 * LazyItemScope receiver lets lazy lists use it as item content.
 */
package app.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.widget.EmptyListView

object SocialCircleMineSingletons {
    val mineEmptyContent: @Composable (LazyItemScope.() -> Unit) = {
        EmptyListView(title = "我的圈子没有内容哦", modifier = Modifier.background(Color.White))
    }
}
