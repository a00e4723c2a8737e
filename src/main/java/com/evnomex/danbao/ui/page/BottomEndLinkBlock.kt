/*
 * Constraint block that pins the constrained element's bottom and end edges to the referenced
 * image, each inset by 6 dp.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomEndLinkBlock(
    private val imageRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Used for the distance label, which places it in the image's bottom-end corner.
            bottom.linkTo(imageRef.bottom, margin = 6.dp)
            end.linkTo(imageRef.end, margin = 6.dp)
        }
    }
}
