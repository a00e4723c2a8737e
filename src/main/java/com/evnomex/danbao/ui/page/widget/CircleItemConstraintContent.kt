/*
 * Lays out one dynamic-item row inside a ConstraintLayout scope: an avatar, a name card, and an
 * optional action (the more menu or the accost image). The action sits in a single shared
 * reference. It also drives hand-managed constraint state. Each composition resets the
 * constraints, rebuilds them through constrainAs, then a SideEffect snapshots the container into a
 * RawConstraintSet. The first snapshot fills both state holders; later ones go to the producer
 * channel.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import coil3.compose.AsyncImage
import com.evnomex.danbao.R
import com.evnomex.danbao.repo.model.response.DynamicItemData
import kotlinx.coroutines.channels.ProducerScope

@Composable
fun ConstraintLayoutScope.CircleItemConstraintContent(
    recomposeTrigger: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    primarySetState: androidx.compose.runtime.MutableState<RawConstraintSet?>,
    secondarySetState: androidx.compose.runtime.MutableState<RawConstraintSet?>,
    producer: ProducerScope<RawConstraintSet>,
    item: DynamicItemData,
    showMenu: Boolean,
    showAccost: Boolean,
    onMoreClick: (DynamicItemData) -> Unit,
    onAvatarClick: (DynamicItemData) -> Unit,
    onAccostClick: (DynamicItemData) -> Unit,
) {
    // Writes the shared trigger on every composition, so code reading recomposeTrigger can be tied
    // to this content recomposing.
    recomposeTrigger.value = Unit

    // Only an Unknown source is replaced, so a source already set elsewhere is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }

    /* reset previous constraints */
    reset()

    /* createRefs */
    val (refAvatar, refName, refAction) = createRefs()

    // A null avatar falls back to the bundled image, which also serves as placeholder and error
    // painter; clicks go through a 300 ms throttle.
    AsyncImage(
        model = item.avatar ?: R.mipmap.home_touxiang_pic,
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .clip(MaterialTheme.shapes.small)
            .constrainAs(refAvatar) {
                // Linking both top and bottom to the parent centres the avatar vertically.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start, margin = 20.dp)
            }
            .composed(
                factory = {
                    ClickableLimitComposedFactory(
                        300,
                        onAvatarClick,
                        item
                    )
                }
            ),
        placeholder = painterResource(id = R.mipmap.home_touxiang_pic),
        error = painterResource(id = R.mipmap.home_touxiang_pic),
        contentScale = ContentScale.Crop,
    )

    showNameCard(
        item = item,
        modifier = Modifier.constrainAs(refName) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(refAvatar.end, margin = 6.dp)
            // The end is linked only when an action is shown, since refAction gets constraints
            // only in those branches.
            if (showMenu || showAccost) {
                end.linkTo(refAction.start, 4.dp)
            }
            // fillToConstraints lets the name take the width between its start and end links.
            width = Dimension.fillToConstraints // 填充剩余空间
        }
    )
    if (showMenu) {
        IconButton(
            onClick = {
                onMoreClick(item)
            },
            modifier = Modifier.constrainAs(refAction) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        ) {
            Icon(
                painter = painterResource(R.mipmap.home_more),
                contentDescription = "更多",
                tint = Color.White,
                modifier = Modifier.size(width = 30.dp, height = 20.dp)
            )
        }
    }

    if (showAccost) {
        Image(
            painter = painterResource(R.mipmap.home_accost),
            contentDescription = null,
            modifier = Modifier
                .size(width = 32.dp, height = 28.dp)
                .constrainAs(refAction) {
                    // The accost image lines up with the avatar's top instead of being centred
                    // like the menu button.
                    end.linkTo(parent.end, margin = 16.dp)
                    top.linkTo(refAvatar.top)
                }
                .composed(
                    factory = {
                        ClickableLimitComposedFactoryAlt(
                            intervalMillis = 300L,
                            onClick = onAccostClick,
                            item = item
                        )
                    }
                )
        )
    }

    // SideEffect runs after each successful composition, so the snapshot reflects constraints set
    // in this pass.
    SideEffect {
        // The container is cloned so that later reset calls cannot change the snapshot already
        // handed out.
        val rawConstraint = RawConstraintSet(containerObject.clone())
        if (primarySetState.value != null && secondarySetState.value != null) {
            // trySend does not suspend; its failure result is ignored, so a snapshot the channel
            // refuses is dropped.
            producer.trySend(rawConstraint)
        } else {
            primarySetState.value = rawConstraint
            // After this, both holders point to the same RawConstraintSet, so later snapshots take
            // the trySend branch.
            secondarySetState.value = primarySetState.value
        }
    }
}
