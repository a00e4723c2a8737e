/*
 * Holds a lazy-list item lambda that receives the item's Int index.
 */
package app.ui.page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object SocialCircleSample1Lambdas {
    val itemLambda: @Composable LazyItemScope.(Int) -> Unit = {

    }
}
