/*
 * Supplies an empty top-slot lambda and a pager lambda that picks page content by index.
 */
package app.ui.page

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

object ChatComposables {
    val topLambda =
        @Composable {

        }
    val pagerLambda: @Composable
        PagerScope.(Int) ->
        Unit = {
            when (it) {
                // Only page 0 has content; any other index shows nothing.
                0 -> ChatListFragment()
            }
        }
}
