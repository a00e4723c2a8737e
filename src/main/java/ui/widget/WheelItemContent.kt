/*
 * Draws one row of a wheel-style lazy list as a white, fixed-height cell holding caller-supplied
 * content, with a short divider below it. Tapping the cell launches an animated scroll on the
 * shared scope and list state, bringing that row's index to the start of the list.
 */
package ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnomex.danbao.ui.page.NoRippleInteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.theme.AppColors

class WheelItemContent(private val itemHeight: Dp, private val scope: CoroutineScope, private val state: LazyListState, private val content: @Composable (Int) -> Unit) {
    /**
     * animateScrollToItem suspends, so it runs in a launched coroutine and the click handler
     * returns at once.
     */
    private fun scrollToItem(scope: CoroutineScope, state: LazyListState, index: Int) {
        scope.launch {
            state.animateScrollToItem(index)
        }
    }

    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // It is paired with a null indication below, so a tap shows no ripple.
        val interactionSource = NoRippleInteractionSource()

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The row's full height is itemHeight plus the 1dp divider, so 40dp gives 41dp per
            // row.
            Column(
                modifier = Modifier.background(Color.White)
                    .height(itemHeight)
                    .clickable(interactionSource, null) {
                        scrollToItem(scope, state, index)
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The content lambda gets the same index used for scrolling.
                content(index)
            }

            // The outer column's horizontal centering places this half-width divider in the
            // middle.
            Divider(
                modifier = Modifier.fillMaxWidth(.5f),
                thickness = 1.dp,
                color = AppColors.dividerColor()
            )
        }
    }
}
