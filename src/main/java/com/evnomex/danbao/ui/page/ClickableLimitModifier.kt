/*
 * Builds clickable modifiers that ignore clicks arriving too soon after the last accepted one. The
 * primary constructor takes a plain callback. One secondary constructor builds a callback that
 * posts a route event to open a user's personal detail page. Another binds a VipGoodsItemData to a
 * typed callback. Each composable method remembers its own last-click time, starting at 0, and the
 * companion reads or writes such a state.
 */
package com.evnomex.danbao.ui.page

import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import app.state.UiEvent
import com.evnomex.danbao.repo.model.response.UserInfo
import com.evnomex.danbao.repo.model.response.VipGoodsItemData
import com.evnomex.danbao.utils.FlowBus
import kotlinx.coroutines.CoroutineScope

/**
 * 创建给定带有点击动作的修饰符
 */
class ClickableLimitModifier(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication?,
    private val limit: Long,
    private val onClick: () -> Unit
) {

    constructor(
        interactionSource: MutableInteractionSource,
        indication: Indication,
        limitMs: Long,
        scope: CoroutineScope,
        userInfo: UserInfo
    ) : this(interactionSource, indication, limitMs, {
        // The user id becomes a string under the key "userId", the same name as the route's
        // placeholder.
        val bundle = bundleOf("userId" to userInfo.userid.toString())
        // The event is posted through FlowBus on the caller's scope each time a click is accepted.
        FlowBus.postAnnotated(
            scope,
            UiEvent.OpenRouteEvent("personal_detail/{userId}", bundle)
        )
    })

    /**
     * 限制用户在指定时间间隔内只能点击一次的 Modifier。
     * 注意：对用户来说，间隔内多次点击只有第一次能生效。
     */
    constructor(
        interactionSource: MutableInteractionSource,
        indication: Indication?,
        interval: Long,
        onClick: (VipGoodsItemData) -> Unit,
        data: VipGoodsItemData,
    ) : this(interactionSource, indication, interval, { onClick(data) })

    /**
     * 创建带有点击动作的修饰符
     */
    @Composable
    fun composeClickable(modifier: Modifier): Modifier {
        // Each call site keeps its own state, so separate elements do not share a limit window.
        val lastClickTime: MutableState<Long> = remember { mutableStateOf(0L) }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = DebouncedClickAction(
                limit,
                lastClickTime,
                onClick
            )
        )
    }

    /**
     * As a member extension, this is only callable where an instance is in scope as receiver.
     */
    @Composable
    fun Modifier.clickableLimit(): Modifier {
        val lastClickTime = remember { mutableStateOf(0L) }
        return this.clickable(
            interactionSource = interactionSource,
            indication = indication
        ) {
            // Clicks within limitMs of the last accepted one are ignored.
            val currentClickTime = SystemClock.elapsedRealtime()
            // The comparison is strict. With limit 500 and last accepted time 1000, a click at
            // 1500 is ignored and one at 1501 runs. Ignored clicks leave the time unchanged, so
            // the window counts from the last accepted click.
            if (currentClickTime - lastClickTime.value > limit) {
                lastClickTime.value = currentClickTime
                onClick()
            }
        }
    }

    companion object {
        private fun getStateValue(state: MutableState<Long>) = state.value
        private fun setStateValue(state: MutableState<Long>, value: Long) {
            state.value = value
        }
        /**
         * These public accessors let code outside the class read or set a last-click state.
         */
        fun getLastClickTime(state: MutableState<Long>): Long {
            return getStateValue(state)
        }
        fun setLastClickTime(state: MutableState<Long>, value: Long) {
            setStateValue(state, value)
        }
    }

}
