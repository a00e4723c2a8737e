/*
 * Holds two fixed composable item lambdas for lazy lists, each rendering a one-based Text for
 * index i: a full-width padded "Item n" label and a compact bare number. The private objects host
 * the LazyItemScope extension Content functions, and the public vals enter them with run so
 * callers receive plain function values they can pass as item content.
 */
package app.extension

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ScrollbarSingletons {
    private object ScrollbarLabelItem {
        @Composable
        fun LazyItemScope.Content(i: Int) =
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = "Item ${i + 1}",
            )
    }

    private object ScrollbarIndexItem {
        @Composable
        fun LazyItemScope.Content(i: Int) =
            Text(
                modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 16.dp
                ),
                text = (i + 1).toString()
            )
    }

    val labelItemLambda: @Composable LazyItemScope.(Int) -> Unit = @Composable { ScrollbarLabelItem.run { Content(it) } }
    val indexItemLambda: @Composable LazyItemScope.(Int) -> Unit = @Composable { ScrollbarIndexItem.run { Content(it) } }
}
