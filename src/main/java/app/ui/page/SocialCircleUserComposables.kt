/*
 * Provides a reusable empty-state item for lazy lists: an EmptyListView with fixed text on a white
 * background.
 */
package app.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.widget.EmptyListView

object SocialCircleUserComposables {
    val emptyStateLambda: @Composable LazyItemScope.() -> Unit = { EmptyListView("圈子里空空如也", Modifier.background(color = Color.White)) }
}
