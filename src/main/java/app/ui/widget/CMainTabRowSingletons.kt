/*
 * Holds four composable lambdas that emit nothing, each built once with the object and shared
 * wherever an empty slot is passed.
 */
package app.ui.widget

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

internal object CMainTabRowSingletons {
  val lambda31: @Composable () -> Unit = {}
  val itemsLambda49: @Composable (List<TabPosition>) -> Unit = {}
  val lambda50: @Composable () -> Unit = {}
  val lambda87: @Composable () -> Unit = {}
}
