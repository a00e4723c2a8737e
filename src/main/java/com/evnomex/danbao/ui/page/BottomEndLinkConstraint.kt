/*
 * Pins a composable's bottom and end edges 18 dp inside the bottom and end edges of a given image
 * reference, for use as a constrainAs block.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomEndLinkConstraint(private val image: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The margin puts this element's bottom 18 dp above the image's bottom.
        constrainAs.bottom.linkTo(
            anchor = image.bottom,
            margin = 18.dp
        )
        // End follows layout direction, so in right-to-left layouts the gap is on the left.
        constrainAs.end.linkTo(
            anchor = image.end,
            margin = 18.dp
        )
    }
}
