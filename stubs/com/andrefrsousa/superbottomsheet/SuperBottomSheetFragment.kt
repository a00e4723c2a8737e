// Stand-in for SuperBottomSheet (com.github.andrefrsousa:SuperBottomSheet, JitPack only): a material
// BottomSheetDialogFragment that a subclass styles through four members, called by their shrunk names
// i0 (sheet colour), q0 (status-bar colour), s0 (always expanded) and l0 (expanded height).
package com.andrefrsousa.superbottomsheet

import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class SuperBottomSheetFragment : BottomSheetDialogFragment() {

    /** Sheet background colour, 0xRRGGBB. */
    abstract fun i0(): Int

    /** Status-bar colour while the sheet shows, 0xRRGGBB. */
    abstract fun q0(): Int

    /** true: the sheet opens fully expanded and skips the collapsed state. */
    abstract fun s0(): Boolean

    /** Height of the sheet: pixels or a ViewGroup.LayoutParams constant. */
    abstract fun l0(): Int

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog ?: return
        dialog.window?.statusBarColor = Color.BLACK or q0()
        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.setBackgroundColor(Color.BLACK or i0())
        sheet.layoutParams = sheet.layoutParams.apply { height = l0() }
        if (s0()) {
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
