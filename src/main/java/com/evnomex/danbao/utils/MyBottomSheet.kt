/*
 * Shows a Material bottom-sheet dialog whose body is a Compose menu. The constructor first binds
 * the host activity's lifecycle and saved-state owners to the dialog's decor view, then sets a
 * ComposeView as content. onCreate later sizes the window to the screen height minus the status
 * bar.
 */
package com.evnomex.danbao.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import menu.MenuItem
import menu.ModalMenu

@OptIn(ExperimentalMaterialApi::class)
class MyBottomSheet(context: Context) : BottomSheetDialog(context) {

    /**
     * Assigned only when the ComposeView first composes, so reading it earlier throws.
     */
    private lateinit var modalBottomSheetState: ModalBottomSheetState
    init {
        // Must run before setContentView so the ComposeView finds these owners on the decor view
        // when it attaches.
        bindViewTreeOwners(context)
        val composeView = ComposeView(context).apply {
            // The composition is disposed when the lifecycle owner bound above is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Starts hidden, and skipHalfExpanded leaves hidden and expanded as the only
                // resting states.
                modalBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden,skipHalfExpanded = true)
                val menuItems = listOf(
                    MenuItem("举报", onClick = {}),
                    MenuItem("拉黑", onClick = {})
                )
                ModalMenu(menuItems, modalBottomSheetState)
            }
        }
        setContentView(composeView)
    }
    fun getScreenHeight(activity: Activity): Int {
        val outMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }
    private fun getStatusBarHeight(context: Context): Int {
        val resources= context.resources
        // Looks up the platform status bar height by name; a miss gives 0, so nothing is
        // subtracted.
        val resourceId= resources.getIdentifier("status_bar_height","dimen","android")
        return if(resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    // ComposeView 需要从 decorView 上找到 LifecycleOwner 和 SavedStateRegistryOwner
    private fun bindViewTreeOwners(context: Context) {
        // Without an activity context no owners are bound.
        val activity = context as? Activity?:return
        val decorView = window?.decorView?:return

        ViewTreeLifecycleOwner.set(decorView, (context as? LifecycleOwner))
        ViewTreeSavedStateRegistryOwner.set(decorView, context as SavedStateRegistryOwner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val height=if(ownerActivity!=null) getScreenHeight(ownerActivity!!) else null
        val statusHeight= getStatusBarHeight(context)

        // Example: a 2400-pixel screen with an 80-pixel status bar gives 2320; with no owner
        // activity the result is 0.
        val finalHeight = if(height!=null) height-statusHeight else 0

        // A result of 0 falls back to MATCH_PARENT rather than a zero-height window.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,if(finalHeight==0) ViewGroup.LayoutParams.MATCH_PARENT else finalHeight)
    }

}
