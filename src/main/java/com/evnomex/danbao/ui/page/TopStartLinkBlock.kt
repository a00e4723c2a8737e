/*
 * Constraint block that pins the constrained element's top and start edges to the referenced
 * image, each inset by 6 dp.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopStartLinkBlock(
    private val imageRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Used for the image count tag, which places it in the image's top-start corner.
            top.linkTo(imageRef.top, margin = 6.dp)
            start.linkTo(imageRef.start, margin = 6.dp)
        }
    }
}
