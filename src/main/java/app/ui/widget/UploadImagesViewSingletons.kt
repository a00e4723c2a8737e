/*
 * Keeps three lazy grid item lambdas, each drawing UploadImagesGridItem with no arguments, created
 * once with the object and shared by any grid using them.
 */
package app.ui.widget

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.evnomex.danbao.ui.page.widget.UploadImagesGridItem

internal object UploadImagesViewSingletons {
  /**
   * All three have the same body but are separate instances.
   */
  val gridItemLambda385: @Composable LazyGridItemScope.() -> Unit = {
    UploadImagesGridItem()
  }
  val gridItemLambda388: @Composable LazyGridItemScope.() -> Unit = {
    UploadImagesGridItem()
  }
  val gridItemLambda391: @Composable LazyGridItemScope.() -> Unit = {
    UploadImagesGridItem()
  }
}
