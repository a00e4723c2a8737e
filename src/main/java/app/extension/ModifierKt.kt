/*
 * Builds click modifiers with and without a ripple, and with and without rate limiting, on top of
 * ClickableLimitComposable, plus a modifier that outlines recompositions. Each builder uses
 * composed, so it can remember its own interaction source per call site. The no-argument variants
 * fill in the ambient indication and the default interval, then pass them down to the full
 * clickableLimit.
 */
package app.extension

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo

/**
 * This is the default minimum gap, in milliseconds, between accepted clicks.
 */
const val defaultIntervalMillis = 300L

/**
 * There is one shared instance. Because it is composed, each element it is applied to still gets
 * its own counters.
 */
val recomposeModifier: Modifier = Modifier.composed(
    inspectorInfo = debugInspectorInfo {
        name = "recomposeHighlighter"
    },
    factory = { with(RecomposeHighlighter) { createRecomposeModifier() } },
)

fun Modifier.clickableLimit(
    interval: Long = defaultIntervalMillis,
    onClick: () -> Unit,
): Modifier = composed {
    // The ripple comes from LocalIndication, and a fresh interaction source is remembered for each
    // call site.
    clickableLimit(
        indication = LocalIndication.current,
        source = remember { MutableInteractionSource() },
        interval = interval,
        onClick = onClick,
    )
}

fun Modifier.clickableLimit(
    indication: Indication?,
    source: MutableInteractionSource,
    interval: Long,
    onClick: () -> Unit,
): Modifier = composed {
    // A new ClickableLimitComposable is built on each composition, but its last-click time is
    // remembered inside createClickableLimit, so it persists.
    with(ClickableLimitComposable(source, indication, interval, onClick)) {
        this@composed.createClickableLimit()
    }
}

fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = composed {
    val source = remember { MutableInteractionSource() }
    // A null indication suppresses the press visual, while the click still fires.
    clickable(
        interactionSource = source,
        indication = null,
        onClick = onClick,
    )
}

fun Modifier.clickableNoRippleLimit(
    interval: Long = defaultIntervalMillis,
    onClick: () -> Unit,
): Modifier = composed {
    val source = remember { MutableInteractionSource() }
    // This behaves like clickableLimit, with no indication.
    clickableLimit(null, source, interval, onClick)
}

/**
 * The highlight is appended after any modifiers already on the chain.
 */
@Stable
fun Modifier.recomposeHighlight(): Modifier = this.then(recomposeModifier)
