/*
 * Sealed HomeAction set: two data-free signals, a list type to save, and two cases carrying an
 * Android Context.
 */
package com.evnomex.danbao.viewmodel

import android.content.Context

sealed class HomeAction {

    object Start : HomeAction()

    object Close : HomeAction()

    data class SaveListType(val type: Int): HomeAction()

    data class ShowGiveVipDaysDialog(val conntext: Context, val days: Int): HomeAction()

    data class SharePosterToWx(val conntext: Context): HomeAction()
}
