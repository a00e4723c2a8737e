/*
 * Keeps item lambdas that show LoadingMoreItem or NoLoadingMoreItem, one of each for lazy lists
 * and one of each for lazy grids.
 */
package app.ui.widget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal object ListViewSingletons {
  val itemLambda46: @Composable LazyItemScope.() -> Unit = {
    LoadingMoreItem()
  }
  val itemLambda64: @Composable LazyItemScope.() -> Unit = {
    NoLoadingMoreItem()
  }
  /**
   * The grid pair repeats the list pair because grid items run in LazyGridItemScope, not
   * LazyItemScope.
   */
  val gridItemLambda84: @Composable LazyGridItemScope.() -> Unit = {
    LoadingMoreItem()
  }
  val gridItemLambda102: @Composable LazyGridItemScope.() -> Unit = {
    NoLoadingMoreItem()
  }
}
