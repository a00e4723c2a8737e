/*
 * A material bottom-sheet dialog whose content is a Compose view listing two actions through
 * BottomSheetContent2. The constructor binds the host activity's lifecycle and saved-state owners
 * to the dialog's decor view before it sets the Compose content. onCreate then sizes the window to
 * the screen height minus the status bar, or to full height when that height cannot be found.
 */
package com.evnomex.danbao

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.widget.BottomSheetContent2
import ui.widget.BottomSheetContent2ItemData

class MyBottomSheet(context: Context) : BottomSheetDialog(context) {
    /**
     * Assigned only inside the composition, so it stays uninitialised until the content has first
     * composed.
     */
    private lateinit var modalBottomSheetState: ModalBottomSheetState

    init {
        // Runs before the ComposeView is attached, because Compose looks up these owners on the
        // view tree; a non-Activity context leaves them unbound.
        bindViewTreeOwners(context)
        val composeView = ComposeView(context).apply {
            // The composition is disposed when the bound lifecycle, the activity's, is destroyed,
            // not when the dialog is dismissed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // skipHalfExpanded limits the state to hidden and fully expanded.
                modalBottomSheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    skipHalfExpanded = true
                )
                val bottomSheetContent2ItemDataArray: Array<BottomSheetContent2ItemData> =
                    arrayOf(
                        BottomSheetContent2ItemData(
                            "举报",
                            {}
                        ),
                        BottomSheetContent2ItemData(
                            "拉黑",
                            {}
                        )

                    )
                val bottomSheetContent2ItemDataArrayList: List<BottomSheetContent2ItemData> =
                    bottomSheetContent2ItemDataArray.asList()
                BottomSheetContent2(
                    bottomSheetContent2ItemDataArrayList,
                    modalBottomSheetState
                )
            }
        }
        setContentView(composeView)
    }

    // 获取手机屏幕高度
    fun getScreenHeight(activity: Activity): Int {
        val dm = DisplayMetrics() // 屏幕分辨率容器
        activity.windowManager.defaultDisplay.getMetrics(dm) // 获取屏幕分辨率到容器中
        return dm.heightPixels
    }

    // 获取状态栏高度
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // getIdentifier returns 0 when the system has no such dimension, which leaves the result
        // at 0.
        val resourceId: Int = context.resources
            .getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    // 给 decorView 绑定 Activity 的 LifecycleOwner 和 SavedStateRegistryOwner
    fun bindViewTreeOwners(context: Context) {
        val owner = context as? Activity

        // Dialog.window is nullable, so the binding is done only when both the activity and the
        // decor view are present.
        val decorView = window?.decorView

        if (owner != null && decorView != null) {
            decorView.setViewTreeLifecycleOwner(owner as? LifecycleOwner)
            // The cast is unchecked: the Activity has to implement SavedStateRegistryOwner, as
            // ComponentActivity does, or this throws ClassCastException.
            decorView.setViewTreeSavedStateRegistryOwner(owner as SavedStateRegistryOwner)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取手机屏幕高度
        val screenHeight = ownerActivity?.let { getScreenHeight(it) }

        // 获取状态栏高度
        val statusBarHeight = getStatusBarHeight(getContext())
        // For example, a 2400 px screen with an 80 px status bar gives 2320. With no owner
        // activity the value is 0 and the window falls back to MATCH_PARENT.
        val cardViewHeight = screenHeight?.minus(statusBarHeight) ?: 0
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (cardViewHeight == 0) ViewGroup.LayoutParams.MATCH_PARENT else cardViewHeight
        )
    }
}
