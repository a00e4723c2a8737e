/*
 * Composes one membership goods item inside a ConstraintLayout. It derives display strings from
 * data and places the content view at the reference top, centred horizontally. A discount badge is
 * added only when hasDiscount is true. ConstraintSetCapture is then registered as a SideEffect, so
 * the constraint snapshot is taken after the composition is applied.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.evnomex.danbao.repo.model.response.VipGoodsItemData
import pa.p

/**
 * MemberMenuItemView 中 ConstraintLayout 的可组合内容：商品信息及限时折扣标签。
 */
internal class MemberMenuItemContent(
    private val recomposeTrigger: MutableState<Unit>,
    private val ref: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val firstSet: MutableState<RawConstraintSet?>,
    private val secondSet: MutableState<RawConstraintSet?>,
    private val channel: p<RawConstraintSet>,
    private val data: VipGoodsItemData,
    private val selected: Boolean,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        recomposeTrigger.value = Unit

        // Records composed content as the constraint source only while no source has been set yet.
        if (ref.value == CompositionSource.Unknown) {
            ref.value = CompositionSource.Content
        }
        // Cleared before createRefs so the refs are recreated in the same order on every
        // recomposition.
        scope.reset()
        val (contentRef, discountRef) = scope.createRefs()
        // Null fields fall back to empty strings so the content view always receives non-null
        // text.
        val name = data.name ?: ""
        val price = data.price ?: ""
        val originalPrice = data.originalPrice ?: ""
        // 每天均价 = 价格 / 商品数量（缺省为 1），保留一位小数
        val dailyPrice = (data.price?.toDouble() ?: 0.0) / (data.goodsNum ?: 1)

        // Formatted with the default locale; for example, price "30" with goodsNum 30 gives 1.0,
        // shown as 每天仅需1.0元, and a missing price counts as 0.0.
        val dailyPriceText = String.format("每天仅需%.1f元", *arrayOf<Any>(dailyPrice))
        val contentModifier = modifier.wrapContentSize()
        MemberMenuItemContentView(
            name, price, originalPrice, dailyPriceText, selected,
            scope.constrainAs(
                contentModifier,
                contentRef,
                remember(contentRef) { ReferenceTopCenterConstraint(contentRef) },
            ),
        )
        // Compared with true so that a null hasDiscount also hides the badge.
        if (data.hasDiscount == true) {
            val discountText = "限时" + data.discount + "折"
            DiscountView(
                discountText,
                scope.constrainAs(
                    Modifier,
                    discountRef,
                    remember(contentRef) { ReferenceTopStartConstraint(contentRef) },
                ),
            )
        }
        SideEffect(ConstraintSetCapture(scope, firstSet, secondSet, channel))
    }
}
