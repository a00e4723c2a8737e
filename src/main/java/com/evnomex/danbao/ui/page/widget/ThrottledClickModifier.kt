/*
 * Wraps a modifier with clickable so that taps within intervalMillis of the last accepted one are
 * ignored. The primary constructor takes a no-argument callback. The secondary constructor stores
 * an index-taking callback plus the index, and invoke passes that index on each accepted tap.
 * invoke delegates the timing check to ThrottledClickAction, while buildModifier checks inline and
 * calls the no-argument onClick.
 */
package com.evnomex.danbao.ui.page.widget

import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * 限制频繁点击
 */
class ThrottledClickModifier internal constructor(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication,
    private val intervalMillis: Long,
    private val onClick: () -> Unit
) : @Composable (Modifier) -> Modifier {
    /**
     * Defaults to calling the no-argument onClick and ignoring the index; the secondary
     * constructor replaces it.
     */
    private var onIndexClick: (index: Int) -> Unit = { onClick() }
    private var index: Int = 0

    internal constructor(
        interactionSource: MutableInteractionSource,
        indication: Indication,
        limit: Long,
        onClick: (index: Int) -> Unit,
        index: Int
    ) : this(interactionSource, indication, limit, {}) {
        onIndexClick = onClick
        this.index = index
    }

    @Composable
    fun buildModifier(composedModifier: Modifier): Modifier {
        // Remembered in the caller's composition, so the last accepted time persists across
        // recompositions of that call site.
        val state = remember { mutableStateOf(0L) }
        return composedModifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = {
                val now = SystemClock.elapsedRealtime()
                if (now - state.value > intervalMillis) {
                    state.value = now
                    onClick()
                }
            }
        )
    }

    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        val lastClickTime = remember { mutableStateOf(0L) }
        // A new action is built on each recomposition, but it reads and writes the remembered
        // lastClickTime, so the throttle window carries over. For example, with limit 300 and
        // index 2, two taps 200 ms apart produce onClick(2) only for the first.
        val action = ThrottledClickAction(intervalMillis, lastClickTime, onIndexClick, index)
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = action
        )
    }

    /**
     * Holds no time of its own; all timing lives in the MutableState passed in.
     */
    private class ThrottledClickAction(
        private val limit: Long,
        private val lastClickTime: MutableState<Long>,
        private val onClick: (index: Int) -> Unit,
        private val index: Int
    ) : () -> Unit {
        // Ignores clicks that arrive within `limit` milliseconds of the last accepted one
        fun throttleClick() {
            val currentClickTime = SystemClock.elapsedRealtime()
            if (currentClickTime - lastClickTime.value > limit) {
                lastClickTime.value = currentClickTime
                onClick(index)
            }
        }

        override fun invoke() {
            throttleClick()
        }
    }
}
