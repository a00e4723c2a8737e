/*
 * Carries a payment result of three nullable parts that Moshi reads from JSON and Parcelize writes
 * to a Parcel.
 */
package com.evnomex.danbao.repo.model.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MemberPayResult(
    val coinExchangePay: CoinExchangePay?,
    val payDetail: PayDetail?,
    val totalMoney: Double?
) : Parcelable
