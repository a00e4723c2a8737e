package com.evnomex.danbao.viewmodel

import android.content.Context

sealed class PosterEvent {

    object Start : PosterEvent()

    object Close : PosterEvent()

    data class SaveListType(val type: Int): PosterEvent()

    /**
     * Equality includes the Context, so equal days from different contexts are unequal.
     */
    data class ShowGiveVipDaysDialog(val conntext: Context, val days: Int): PosterEvent()

    data class SharePosterToWx(val conntext: Context): PosterEvent()
}
