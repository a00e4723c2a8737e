/*
 * Turns the throttled payment action into a clickable Modifier. clickableLimit is a member
 * extension, so callers use it inside this instance's scope. Each composition builds a fresh
 * ClickLimitActivityAction that reads the same remembered timestamp.
 */
package com.evnomex.danbao.ui.page

import android.content.Context
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evnomex.danbao.viewmodel.MemberViewModel

/**
 * 限制用户在指定时间间隔内只能点击一次的 Modifier（Activity 版本，点击时发送支付事件）。
 * 注意：对用户来说，间隔内多次点击只有第一次能生效。
 */
class ClickableLimitActivityModifier(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication?,
    private val interval: Long,
    private val memberViewModel: MemberViewModel,
    private val context: Context,
) {
    @Composable
    fun Modifier.clickableLimit(): Modifier {
        // Remembered per call site so the last-click time outlives recompositions; it starts at 0
        // and is compared against elapsedRealtime, which counts from boot.
        val lastClickTime = remember { mutableStateOf(0L) }

        return this.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = ClickLimitActivityAction(interval, lastClickTime, memberViewModel, context),
        )
    }
}
