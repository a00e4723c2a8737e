/*
 * Converts WalletData to and from a JSON object with Moshi. fromJson walks the object's keys in
 * whatever order they arrive and matches each against the options table. The matched index picks
 * the field to fill, so a key that is absent or explicitly null leaves that field null. toJson
 * writes all seven keys in a fixed order. All six Double fields share one adapter, and userid has
 * its own Int adapter.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WalletDataJsonAdapter(moshi: Moshi) : JsonAdapter<WalletData>() {
   /**
    * The position of each name here is the index that selectName returns, and the when branches in
    * fromJson depend on it; "userid" is index 5, for example. Reordering this list without
    * changing those branches would put values into the wrong fields.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("auditMoney", "availableMoney",
       "integral", "todayIncome", "totalMoney", "userid", "weekIncome")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "auditMoney")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "userid")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WalletData").append(')')
    }

    override fun fromJson(reader: JsonReader): WalletData {
        var auditMoney: Double? = null
        var availableMoney: Double? = null
        var integral: Double? = null
        var todayIncome: Double? = null
        var totalMoney: Double? = null
        var userid: Int? = null
        var weekIncome: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matched name, or -1 for a key that is not in
            // options.
            when (reader.selectName(options)) {
                0 -> auditMoney = nullableDoubleAdapter.fromJson(reader)
                1 -> availableMoney = nullableDoubleAdapter.fromJson(reader)
                2 -> integral = nullableDoubleAdapter.fromJson(reader)
                3 -> todayIncome = nullableDoubleAdapter.fromJson(reader)
                4 -> totalMoney = nullableDoubleAdapter.fromJson(reader)
                5 -> userid = nullableIntAdapter.fromJson(reader)
                6 -> weekIncome = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone leaves the value unread; skipValue consumes it, including
                    // nested objects or arrays, so the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input {"userid":7} yields userid = 7, with the other six fields null.
        return WalletData(
            auditMoney = auditMoney,
            availableMoney = availableMoney,
            integral = integral,
            todayIncome = todayIncome,
            totalMoney = totalMoney,
            userid = userid,
            weekIncome = weekIncome,
        )
    }

    override fun toJson(writer: JsonWriter, value_: WalletData?) {
        if (value_ == null) {
            // A null top-level value is rejected here instead of being written as JSON null;
            // nullSafe() is the wrapper that handles null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A name is written even when its value is null; Moshi's writer then emits or drops the
        // pair according to its serializeNulls setting.
        writer.name("auditMoney")
        nullableDoubleAdapter.toJson(writer, value_.auditMoney)
        writer.name("availableMoney")
        nullableDoubleAdapter.toJson(writer, value_.availableMoney)
        writer.name("integral")
        nullableDoubleAdapter.toJson(writer, value_.integral)
        writer.name("todayIncome")
        nullableDoubleAdapter.toJson(writer, value_.todayIncome)
        writer.name("totalMoney")
        nullableDoubleAdapter.toJson(writer, value_.totalMoney)
        writer.name("userid")
        nullableIntAdapter.toJson(writer, value_.userid)
        writer.name("weekIncome")
        nullableDoubleAdapter.toJson(writer, value_.weekIncome)
        writer.endObject()
    }
}
