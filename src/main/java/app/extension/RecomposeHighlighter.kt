/*
 * Outlines a composable with a border that shows how often it has recomposed recently. Each
 * composition bumps a counter, and an effect keyed on that counter waits three seconds before
 * copying it into a baseline state. Drawing shows the difference between the two. One
 * recomposition gives a thin blue border, two give a green one, and more give a wider border that
 * moves from yellow toward red. Reading the baseline state while drawing makes the border
 * disappear once the delay completes.
 */
package app.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.math.min

internal object RecomposeHighlighter {
    @Composable
    fun Modifier.createRecomposeModifier(): Modifier {
        // This uses a plain array rather than state, so incrementing it during composition does
        // not itself schedule another recomposition.
        val totalCompositions = remember { arrayOf(0L) }
        totalCompositions[0]++

        val isRecompositionInProgress = remember { mutableStateOf(0L) }
        // After 3 seconds without recomposition the highlight is cleared.
        LaunchedEffect(totalCompositions[0]) {
            // The key changes on every composition, which cancels the pending delay and restarts
            // it. The reset therefore happens only after three quiet seconds.
            delay(3000L)
            isRecompositionInProgress.value = totalCompositions[0]
        }

        return Modifier.drawWithCache {
            drawRecomposeHighlight(totalCompositions, isRecompositionInProgress)
        }
    }

    private fun CacheDrawScope.drawRecomposeHighlight(
        totalCompositions: Array<Long>,
        recompositionInProgress: MutableState<Long>
    ) = onDrawWithContent {
        drawHighlightBorder(totalCompositions, recompositionInProgress)
    }

    private fun ContentDrawScope.drawHighlightBorder(
        totalCompositions: Array<Long>,
        recompositionInProgress: MutableState<Long>
    ) {
        drawContent()
        // On the very first composition, the count is 1 and the baseline is 0, so a blue border
        // appears until the reset.
        val recompositions = totalCompositions[0] - recompositionInProgress.value
        // Nothing is drawn when the element has no area or no recompositions are pending.
        if (!(size.minDimension > 0f) || recompositions <= 0L) return

        val color: Color
        val borderWidth: Float

        when (recompositions) {
            1L -> {
                color = Color.Blue
                borderWidth = 1f
            }
            2L -> {
                color = Color.Green
                borderWidth = 2f.dp.toPx()
            }
            else -> {
                // The colour ratio grows by 0.01 per extra recomposition. For example, 51
                // recompositions give 0.5, and the ratio stays at 1 from 101 onward.
                val ratio = min(1f, (recompositions - 1).toFloat() / 100)
                color = lerp(
                    Color.Yellow.copy(alpha = 0.8f),
                    Color.Red.copy(alpha = 0.5f),
                    ratio
                )
                // The border is one dp wide per recomposition.
                borderWidth = recompositions.toInt().dp.toPx()
            }
        }

        // A stroke is centred on its path, so insetting the rectangle by half the width keeps the
        // whole border inside the bounds.
        val halfBorderWidth = borderWidth / 2f
        val topLeft = Offset(x = halfBorderWidth, y = halfBorderWidth)
        val innerSize = Size(
            width = size.width - borderWidth,
            height = size.height - borderWidth
        )
        // For example, on a 100×40 px element at density 1, 30 recompositions give a 30 px border.
        // Twice that is 60, which exceeds 40, so the whole area is filled instead.
        val isBorderLarger = borderWidth * 2f > size.minDimension
        val style = if (isBorderLarger) Fill else Stroke(borderWidth)

        drawRect(
            brush = SolidColor(color),
            topLeft = if (isBorderLarger) Offset.Zero else topLeft,
            size = if (isBorderLarger) size else innerSize,
            style = style
        )
    }
}
