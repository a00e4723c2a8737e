/*
 * Holds one payment record from a response; every field is nullable, so a key absent from the JSON
 * stays null, and being Parcelable lets it pass between Android components.
 */
package com.evnomex.danbao.repo.model.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PayDetail(
    val bizDesc:String?,
    val bizType:String?,
    val id:Int?,
    val money:Double?,
    val plat:String?,
    val platAcId:String?,
    val platAppId:String?,
    val platTradeNo:String?,
    val remark:String?,
    val status:String?,
    val tradeNo:String?,
    val userid:Int?,
):Parcelable
