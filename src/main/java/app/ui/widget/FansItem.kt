/*
 * Pairs a count with the action to run when it is tapped.
 */
package app.ui.widget

data class FansItem(
    val count:Int,
    val onClick:()->Unit
)
