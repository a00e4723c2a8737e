/*
 * Holds six nullable payment fields; the class is Parcelable and has a Moshi adapter.
 */
package com.evnomex.danbao.repo.model.response

import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass
import android.os.Parcelable

@Parcelize
@JsonClass(generateAdapter = true)
data class CoinExchangePay(
    val coin: Int?,
    val id: Int?,
    val money: Double?,
    val payId: Int?,
    val remark: String?,
    val userid: Int?
):Parcelable
