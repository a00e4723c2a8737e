/*
 * Pairs a pay type code with its icon drawable resource and title.
 */
package app.ui.page

import androidx.annotation.DrawableRes

data class MemberPayTypeData(
    val payType: Int,
    @param:DrawableRes val icon: Int,
    val title: String,
)
