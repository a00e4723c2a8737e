/*
 * Makes a composable clickable but throttles taps: the remembered time of the last accepted tap
 * goes to ClickableLimitAction, which runs the item's onClick only once more than duration ms have
 * passed since then.
 */
package app.ui.widget

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.clickableLimit(
    source: MutableInteractionSource,
    indication: Indication,
    duration: Long,
    fansItem: FansItem,
): Modifier = composed {
    // Starts at zero so the first tap passes, and remember keeps the value across recompositions.
    val lastClickTime: MutableState<Long> = remember { mutableStateOf(0L) }
    clickable(
        interactionSource = source,
        indication = indication,
        onClick = ClickableLimitAction(duration, lastClickTime, fansItem),
    )
}
