/*
 * Builds ConstraintLayout content as a composable lambda object and records the resulting
 * constraint set after each composition. When a NavController was supplied through the secondary
 * constructor, it renders a real-name layout; otherwise it renders a member page from three refs.
 * Both branches do the same things in the same order: write the recomposed marker, promote an
 * Unknown composition source to Content, reset the scope, create refs and constrain the children.
 * After composition, a SideEffect snapshots the scope's container into a RawConstraintSet. The
 * first snapshot seeds pendingSet and sentSet, and later snapshots are offered to producer.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.navigation.NavController
import app.ui.page.AppIcons
import com.evnomex.danbao.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/**
 * The states and the channel are shared with whoever creates this object, and this class only
 * writes to them. The primary constructor leaves navController null, so that path always renders
 * the member page.
 */
internal class ConstraintLayoutContent(
    val recomposed: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val pendingSet: MutableState<RawConstraintSet?>,
    val sentSet: MutableState<RawConstraintSet?>,
    val producer: SendChannel<RawConstraintSet>,
) : @Composable () -> Unit {
    /**
     * A non-null value here makes invoke take the real-name branch and skip the member layout
     * entirely.
     */
    private var navController: NavController? = null

    /**
     * Passes every argument except changedFlags and navController to the primary constructor, then
     * stores the controller so invoke takes the real-name branch.
     */
    constructor(
        recomposeMarker: MutableState<Unit>,
        compositionSource: Ref<CompositionSource>,
        layoutScope: ConstraintLayoutScope,
        changedFlags: Int,
        firstConstraintSet: MutableState<RawConstraintSet?>,
        secondConstraintSet: MutableState<RawConstraintSet?>,
        producer: Channel<RawConstraintSet>,
        navController: NavController,
    ) : this(recomposeMarker, compositionSource, layoutScope, firstConstraintSet, secondConstraintSet, producer) {
        this.navController = navController
    }

    @Composable
    override fun invoke() {
        // The property is a mutable var, so it is copied into a local to allow the smart cast to
        // non-null.
        val navController = navController
        if (navController != null) {
            RealNameAuthContent(navController)
            return
        }
        recomposed.value = Unit
        // Only an Unknown source is changed; any other value is left as it was.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope before refs are created again, so each composition starts from an empty
        // layout.
        scope.reset()
        val (refTopCard, refContent, refRenwu) = scope.createRefs()
        with(scope) {
            // The empty block adds no links, so the top card keeps ConstraintLayout's default
            // top-start position.
            MemberUserInfoView(
                Modifier.constrainAs(
                    refTopCard,
                    EmptyConstraintBlock
                )
            )
            MemberPageContentView(
                Modifier.constrainAs(refContent) {
                    // A negative margin pulls the content up, so it overlaps the card's bottom
                    // edge by 28dp.
                    top.linkTo(refTopCard.bottom, margin = (-28).dp)
                }
            )
            Image(
                painter = painterResource(R.mipmap.renwu),
                contentDescription = null,
                modifier = Modifier.constrainAs(refRenwu) {
                    end.linkTo(refTopCard.end, margin = 24.dp)
                    // The image sits 48dp above the content's top and 24dp inside the card's end
                    // edge, so it straddles both.
                    top.linkTo(refContent.top, margin = (-48).dp)
                }
            )
        }
        SideEffect {
            // Once both states hold a set, later sets go through the channel
            val updatedSet = RawConstraintSet(scope.containerObject.clone())
            if (pendingSet.value != null && sentSet.value != null) {
                // The trySend result is ignored, so if the channel is full or closed, this set is
                // silently dropped.
                producer.trySend(updatedSet)
            } else {
                // Both states receive the same instance, so the channel only ever sees sets from
                // the second composition onward.
                pendingSet.value = updatedSet
                sentSet.value = pendingSet.value
            }
        }
    }

    /**
     * Mirrors invoke's bookkeeping, so both branches leave the shared states in the same
     * condition.
     */
    @Composable
    private fun RealNameAuthContent(navController: NavController) {
        recomposed.value = Unit
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.reset()

        with(scope) {
            val (leftCircle, descriptionRef, topRef,
                    bodyRef) = scope.createRefs()

            // The empty constraint block leaves this 54dp box at the default top-start corner,
            // where it acts as the anchor for the refs below.
            Box(
                    modifier = Modifier
                            .size(54.dp)
                            .constrainAs(leftCircle) {
                            },
                    contentAlignment = Alignment.Center
            ) {
                // Tapping pops the back stack, leaving this screen without any other state change
                // here.
                IconButton(
                        onClick = { navController.popBackStack() }, content = AppIcons.iconSet.backButtonContent()
                )
            }

            Image(
                    painter = painterResource(R.mipmap.smrz_dunpai),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(bodyRef) {
                        // This links to topRef, which is declared further down; links are resolved
                        // when the layout is measured, so declaration order does not matter.
                        top.linkTo(leftCircle.bottom, margin = (-18).dp)
                        end.linkTo(topRef.end, margin = 18.dp)
                    }
            )

            // The padding is applied before constrainAs, so the 36dp start inset is part of the
            // constrained child.
            RealNameTitleView(
                    modifier = Modifier
                            .padding(start = 36.dp)
                            .constrainAs(descriptionRef) {
                                top.linkTo(leftCircle.bottom, margin = 12.dp)
                            }
            )

            // The input layout is chained below the title, so moving the title also moves it.
            IdCardInfoInputLayout(
                    modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .constrainAs(topRef) {
                                // top is anchored to bottom of descriptionRef
                                top.linkTo(descriptionRef.bottom, margin = 24.dp)
                            }
            )
        }

        // The first composition stores the constraint set; later ones send it to the channel
        SideEffect {
            val set = RawConstraintSet(
                    scope.containerObject.clone())
            if (pendingSet.value != null && sentSet.value != null) {
                producer.trySend(set)
            } else {
                pendingSet.value = set
                sentSet.value = pendingSet.value
            }
        }

    }
}
