package com.evnomex.danbao.ui.page

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.evnomex.danbao.R
import kotlinx.coroutines.channels.ProducerScope

internal class ConstraintLayoutContent(
    val recomposed: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val pendingSet: MutableState<RawConstraintSet?>,
    val sentSet: MutableState<RawConstraintSet?>,
    val producer: ProducerScope<RawConstraintSet>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        recomposed.value = Unit
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset before createRefs so refs and helpers from the previous composition don't pile up.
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
                    // The negative margin pulls the content 28dp up over the card's bottom edge.
                    top.linkTo(refTopCard.bottom, margin = (-28).dp)
                }
            )
            Image(
                painter = painterResource(R.mipmap.renwu),
                contentDescription = null,
                modifier = Modifier.constrainAs(refRenwu) {
                    end.linkTo(refTopCard.end, margin = 24.dp)
                    // The image sits 24dp in from the card's end and 48dp above the content's top.
                    top.linkTo(refContent.top, margin = (-48).dp)
                }
            )
        }
        // Runs only after this composition is applied, so the stored or sent set reflects the
        // finished constraints.
        SideEffect {
            // Once both states hold a set, later sets go through the channel
            val updatedSet = RawConstraintSet(scope.containerObject.clone())
            if (pendingSet.value != null && sentSet.value != null) {
                // trySend never suspends. If the channel is full or closed, this set is dropped.
                producer.trySend(updatedSet)
            } else {
                // The first set goes into both states, so every later run takes the channel path.
                pendingSet.value = updatedSet
                sentSet.value = pendingSet.value
            }
        }
    }
}
