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
import pa.p

class ConstraintLayoutContent(
        private val recomposeMarker: MutableState<Unit>,
        private val compositionSource: Ref<CompositionSource>,
        private val layoutScope: ConstraintLayoutScope,
        private val changedFlags: Int,
        private val firstConstraintSet: MutableState<RawConstraintSet?>,
        private val secondConstraintSet: MutableState<RawConstraintSet?>,
        private val producer: p<RawConstraintSet>,
        private val navController: NavController,
) {
    @Composable
    operator fun invoke() {
        // Written on every pass, whether or not anything else in the content changed.
        recomposeMarker.value = Unit
        // Only an Unknown source is switched to Content; any other value is left unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears refs and constraints from the previous pass so this pass starts from an empty
        // scope.
        layoutScope.reset()

        with(layoutScope) {
            val (leftCircle, descriptionRef, topRef,
                    bodyRef) = layoutScope.createRefs()

            Box(
                    modifier = Modifier
                            .size(54.dp)
                            .constrainAs(leftCircle) {
                            },
                    contentAlignment = Alignment.Center
            ) {
                IconButton(
                        onClick = { navController.popBackStack() }, content = AppIcons.iconSet.backButtonContent()
                )
            }

            Image(
                    painter = painterResource(R.mipmap.smrz_dunpai),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(bodyRef) {
                        // The negative margin lifts the image above the 54dp box's bottom. With
                        // the box at the top this puts the image top at 54 - 18 = 36dp.
                        top.linkTo(leftCircle.bottom, margin = (-18).dp)
                        // Right edge sits 18dp inside the input layout's end.
                        end.linkTo(topRef.end, margin = 18.dp)
                    }
            )

            RealNameTitleView(
                    modifier = Modifier
                            .padding(start = 36.dp)
                            .constrainAs(descriptionRef) {
                                // The title sits 12dp below the box, so its top is at 54 + 12 =
                                // 66dp when the box is at the top.
                                top.linkTo(leftCircle.bottom, margin = 12.dp)
                            }
            )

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
            // The set is built from a clone so the next reset of layoutScope cannot alter a set
            // already stored or sent.
            val set = RawConstraintSet(
                    layoutScope.containerObject.clone())
            if (firstConstraintSet.value != null && secondConstraintSet.value != null) {
                producer.trySend(set)
            } else {
                firstConstraintSet.value = set
                // Both slots point to the same set, so every later pass takes the trySend branch.
                secondConstraintSet.value = firstConstraintSet.value
            }
        }

    }

}
