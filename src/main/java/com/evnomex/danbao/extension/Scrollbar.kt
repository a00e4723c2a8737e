/*
 * Draws the content first, then a 3dp half-transparent gray bar over its right edge.
 */
package com.evnomex.danbao.extension

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 在内容右侧画出滚动条：长度按可见比例，位置按滚动进度。放在 verticalScroll 之前，画在可见区域内。
 */
fun Modifier.scrollbar(state: ScrollState): Modifier = drawWithContent {
    drawContent()
    // Skipped when there is nothing to scroll (maxValue 0) or the scroll length is unbounded
    // (Int.MAX_VALUE).
    if (state.maxValue in 1 until Int.MAX_VALUE) {
        // For example, a 1000px viewport with maxValue 1000 gives a 500px bar, and at value 500
        // its top is (1000-500)*500/1000 = 250px.
        val barHeight = size.height * size.height / (size.height + state.maxValue)
        val top = (size.height - barHeight) * state.value / state.maxValue
        val width = 3.dp.toPx()
        drawRect(Color.Gray.copy(alpha = 0.5f), Offset(size.width - width, top), Size(width, barHeight))
    }
}
