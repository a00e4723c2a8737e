/*
 * Lays out the same three-ref member page as ConstraintLayoutContent's default branch, but reports
 * changes differently. It compares the scope's helpersHashCode before the reset with its value
 * after the children are constrained. It registers sideEffect only when that value differs. Unlike
 * ConstraintLayoutContent, it never touches constraint-set states or a channel.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evnomex.danbao.R

private class HelperAwareContent(
    val recomposed: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val sideEffect: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        recomposed.value = Unit
        // This is read before reset, so it reflects the helpers from the previous composition.
        val hashCodeBefore = scope.helpersHashCode
        scope.reset()
        val (refTopCard, refContent, refRenwu) = scope.createRefs()
        with(scope) {
            MemberUserInfoView(
                Modifier.constrainAs(
                    refTopCard,
                    EmptyConstraintBlock
                )
            )
            MemberPageContentView(
                Modifier.constrainAs(refContent) {
                    top.linkTo(refTopCard.bottom, margin = (-28).dp)
                }
            )
            Image(
                painter = painterResource(R.mipmap.renwu),
                contentDescription = null,
                modifier = Modifier.constrainAs(refRenwu) {
                    end.linkTo(refTopCard.end, margin = 24.dp)
                    top.linkTo(refContent.top, margin = (-48).dp)
                }
            )
        }
        // SideEffect is called only when the hash changes, so on unchanged compositions sideEffect
        // is not scheduled at all.
        if (scope.helpersHashCode != hashCodeBefore) {
            SideEffect(sideEffect)
        }
    }
}
