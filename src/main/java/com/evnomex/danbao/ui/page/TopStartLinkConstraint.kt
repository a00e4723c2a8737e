/*
 * Pins a composable's top and start edges 18 dp inside the top and start edges of a given image
 * reference, for use as a constrainAs block.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopStartLinkConstraint(private val image: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The margin puts this element's top 18 dp below the image's top.
        constrainAs.top.linkTo(
            anchor = image.top,
            margin = 18.dp
        )
        // Start follows layout direction, so in right-to-left layouts the gap is on the right.
        constrainAs.start.linkTo(
            anchor = image.start,
            margin = 18.dp
        )
    }
}
