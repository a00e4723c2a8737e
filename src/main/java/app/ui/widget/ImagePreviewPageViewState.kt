/*
 * Settings for an image preview page. By default it is hidden, starts at page 0, and its callbacks
 * do nothing.
 */
package app.ui.widget

import androidx.compose.runtime.Stable

@Stable
data class ImagePreviewPageViewState(
    val visible:Boolean=false,
    val initialPage:Int=0,
    val sureButtonText:String="删除",
    val  sureButtonClickable:Boolean=false,
    val onDismissRequest:()->Unit={},
    val onSure:(Int)->Unit={},
    val model:Any="",
    val showBottomController:Boolean=false
)
