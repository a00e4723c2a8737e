/*
 * Holds two prebuilt composable item bodies for a lazy list, one a centered waiting message and
 * one a centered progress spinner, kept in an object so callers reuse the same lambda instances.
 */
package app.ui.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object TestPageSingletons {
    /**
     * fillMaxWidth followed by wrapContentWidth lets the text take its natural width and centers
     * it inside the full row.
     */
    val waitingItemLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Waiting for items to load from the backend",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally),
        )
    }

    /**
     * Uses the same centering as the waiting text, so the spinner sits in the middle of the row.
     */
    val progressItemLambda: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally),
        )
    }
}
