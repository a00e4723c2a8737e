package com.evnomex.danbao.ui.page

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evnomex.danbao.repo.model.response.VipGoodsItemData

/**
 * 限制用户在指定时间间隔内只能点击一次的 Modifier。
 * 注意：对用户来说，间隔内多次点击只有第一次能生效。
 */
class ClickableLimitModifier(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication?,
    private val interval: Long,
    private val onClick: (VipGoodsItemData) -> Unit,
    private val data: VipGoodsItemData,
) {
    @Composable
    fun Modifier.clickableLimit(): Modifier {
        // Kept across recompositions so each new ClickLimitAction reads the same last-click time;
        // 0 lets the first click through.
        val lastClickTime = remember { mutableStateOf(0L) }

        return this.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = ClickLimitAction(interval, lastClickTime, onClick, data),
        )
    }
}
