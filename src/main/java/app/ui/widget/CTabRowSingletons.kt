/*
 * Keeps two empty composable lambdas, one that ignores the tab position list it receives, for
 * reuse as blank slots.
 */
package app.ui.widget

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

internal object CTabRowSingletons {
  val itemsLambda28: @Composable (List<TabPosition>) -> Unit = {_:List<TabPosition> ->
  }
  val lambda29: @Composable () -> Unit = {
  }
}
