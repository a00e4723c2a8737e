/*
 * Holds the label and the unselected and selected drawable resource IDs for one bottom item.
 */
package app.ui.page

import androidx.annotation.DrawableRes

data class BottomItemData(
    val text: String,
    @DrawableRes val iconUnSelected: Int,
    @DrawableRes val iconSelected: Int,
)
