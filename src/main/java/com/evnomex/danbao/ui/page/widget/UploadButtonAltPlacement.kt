/*
 * Placement block that lets the Measurer place the given measurables by its computed constraint
 * layout, with the placement scope as receiver.
 */
package com.evnomex.danbao.ui.page.widget

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class UploadButtonAltPlacement(private val measurer: Measurer, private val list: List<Measurable>) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(this.measurer) { scope.performLayout(list) }
    }
}
