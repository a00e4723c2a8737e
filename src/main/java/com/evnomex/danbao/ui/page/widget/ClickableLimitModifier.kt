/*
 * Bundles three separate ways of making a throttled clickable modifier, each tied to one
 * constructor. The item constructor feeds applyClickableLimit, the action/count constructor feeds
 * the Composable invoke, and the (Any?) callback constructor feeds createClickableLimit. Every
 * constructor stores intervalMillis through the private one and then sets only its own lateinit
 * fields, so using a path whose fields were never set throws UninitializedPropertyAccessException.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.evnomex.danbao.repo.model.response.DynamicItemData

class ClickableLimitModifier private constructor(
    private val intervalMillis: Long,
) : @Composable Modifier.() -> Modifier {
    /**
     * source and indication are set only by the first two constructors; the third leaves both
     * unset.
     */
    private lateinit var source: MutableInteractionSource
    private lateinit var indication: Indication
    /**
     * onClick and item come only from the item constructor and are read only by
     * applyClickableLimit.
     */
    private lateinit var onClick: (DynamicItemData) -> Unit
    private lateinit var item: DynamicItemData
    /**
     * action, count and lastClick come only from the second constructor and are read only by
     * invoke.
     */
    private lateinit var action: () -> Any
    private lateinit var count: MutableIntState
    private lateinit var lastClick: MutableState<Long>
    private lateinit var onAnyClick: (Any?) -> Unit
    /**
     * Stays 0 unless the third constructor sets it; it is passed to ThrottledClickModifier along
     * with onAnyClick.
     */
    private var limit: Int = 0

    constructor(
        source: MutableInteractionSource,
        indication: Indication,
        intervalMillis: Long,
        onClick: (DynamicItemData) -> Unit,
        item: DynamicItemData,
    ) : this(intervalMillis) {
        this.source = source
        this.indication = indication
        this.onClick = onClick
        this.item = item
    }

    constructor(
        interactionSource: MutableInteractionSource,
        indication: Indication,
        limit: Long,
        action: () -> Any,
        count: MutableIntState,
        lastClick: MutableState<Long>
    ) : this(limit) {
        this.source = interactionSource
        this.indication = indication
        this.action = action
        this.count = count
        this.lastClick = lastClick
    }

    constructor(
        intervalMillis: Long,
        onClick: (Any?) -> Unit,
        limit: Int
    ) : this(intervalMillis) {
        this.onAnyClick = onClick
        this.limit = limit
    }

    @Composable
    fun Modifier.applyClickableLimit(): Modifier {
        // Remembered at this call site, so the timestamp survives recomposition and each element
        // that uses the modifier keeps its own.
        val lastClickTimeState = remember { mutableStateOf(0L) }
        return clickable(
            interactionSource = source,
            indication = indication,
            onClick =
                ClickableLimitAction(
                    intervalMillis = intervalMillis,
                    lastClickTimeState = lastClickTimeState,
                    onClick = onClick,
                    item = item,
                ),
        )
    }

    /**
     * Implementing the Composable Modifier.() -> Modifier type lets the object itself be passed
     * wherever such a lambda is expected.
     */
    @Composable
    override fun Modifier.invoke(): Modifier {
        // Remembered timestamp that the click handler uses to throttle repeated clicks
        val state = remember { mutableStateOf(0L) }
        val action = ClickLimitIntAction(intervalMillis, state, action, count, lastClick)
        return clickable(
            interactionSource = source,
            indication = indication,
            onClick = action
        )
    }

    /**
     * The outer composed remembers the interaction source per element, and the inner one returns
     * ThrottledClickModifier's result as the modifier.
     */
    fun Modifier.createClickableLimit(): Modifier = composed {
        val indication = LocalIndication.current
        val interactionSource = remember { MutableInteractionSource() }
        composed {
            ThrottledClickModifier(
                interactionSource = interactionSource,
                indication = indication,
                intervalMillis = intervalMillis,
                onClick = onAnyClick,
                limit = limit
            )
        }
    }

    companion object {
        fun getLastClickTime(state: MutableState<Long>): Long = readTimeValue(state)

        fun setLastClickTime(
            state: MutableState<Long>,
            value: Long,
        ) {
            writeTimeValue(state, value)
        }

        /**
         * component1 of MutableState returns its current value, and component2 returns its setter,
         * so invoking that setter writes the state.
         */
        private fun readTimeValue(state: MutableState<Long>): Long = state.component1()

        private fun writeTimeValue(
            state: MutableState<Long>,
            value: Long,
        ) {
            state.component2()(value)
        }
    }
}
