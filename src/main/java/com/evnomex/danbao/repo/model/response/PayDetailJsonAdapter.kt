/*
 * Converts PayDetail to and from a JSON object by hand. It shares one options table for matching
 * names and uses three delegate adapters, for strings, integers and doubles. Reading fills twelve
 * local variables as names are matched, in whatever order the keys arrive. It builds the object
 * only after the closing brace is consumed. Writing emits all twelve names in a fixed order and
 * passes each field to its delegate, null or not.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayDetail>() {
    /**
     * The position of each name here is the branch number in fromJson's when. For example, "money"
     * sits at index 3, so selectName returns 3 and the double adapter reads its value. Reordering
     * this list without renumbering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "bizDesc", "bizType", "id", "money", "plat", "platAcId", "platAppId", "platTradeNo", "remark", "status", "tradeNo", "userid")

    /**
     * The last argument only names the property in error messages. This one string adapter serves
     * all nine string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "bizDesc")

    /**
     * javaObjectType asks for the boxed Integer, so a JSON null can come back as null. It is
     * shared by id and userid.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * The boxed Double allows null for money, just as the Integer adapter does for id.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "money")

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("PayDetail").append(')')
        }

    /**
     * Any key missing from the object leaves its local at null. A repeated key overwrites the
     * earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): PayDetail {
        var bizDesc: String? = null
        var bizType: String? = null
        var id: Int? = null
        var money: Double? = null
        var plat: String? = null
        var platAcId: String? = null
        var platAppId: String? = null
        var platTradeNo: String? = null
        var remark: String? = null
        var status: String? = null
        var tradeNo: String? = null
        var userid: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bizDesc = nullableStringAdapter.fromJson(reader)
                1 -> bizType = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableIntAdapter.fromJson(reader)
                3 -> money = nullableDoubleAdapter.fromJson(reader)
                4 -> plat = nullableStringAdapter.fromJson(reader)
                5 -> platAcId = nullableStringAdapter.fromJson(reader)
                6 -> platAppId = nullableStringAdapter.fromJson(reader)
                7 -> platTradeNo = nullableStringAdapter.fromJson(reader)
                8 -> remark = nullableStringAdapter.fromJson(reader)
                9 -> status = nullableStringAdapter.fromJson(reader)
                10 -> tradeNo = nullableStringAdapter.fromJson(reader)
                11 -> userid = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are assigned by name, so the constructor's argument order does not have to match
        // the options order.
        return PayDetail(
            bizDesc = bizDesc,
            bizType = bizType,
            id = id,
            money = money,
            plat = plat,
            platAcId = platAcId,
            platAppId = platAppId,
            platTradeNo = platTradeNo,
            remark = remark,
            status = status,
            tradeNo = tradeNo,
            userid = userid,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayDetail?) {
        // Fields may be null, but the object itself may not. Wrapping this adapter with nullSafe()
        // handles a null PayDetail before this code runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bizDesc")
        nullableStringAdapter.toJson(writer, value_.bizDesc)
        writer.name("bizType")
        nullableStringAdapter.toJson(writer, value_.bizType)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("money")
        nullableDoubleAdapter.toJson(writer, value_.money)
        writer.name("plat")
        nullableStringAdapter.toJson(writer, value_.plat)
        writer.name("platAcId")
        nullableStringAdapter.toJson(writer, value_.platAcId)
        writer.name("platAppId")
        nullableStringAdapter.toJson(writer, value_.platAppId)
        writer.name("platTradeNo")
        nullableStringAdapter.toJson(writer, value_.platTradeNo)
        writer.name("remark")
        nullableStringAdapter.toJson(writer, value_.remark)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("tradeNo")
        nullableStringAdapter.toJson(writer, value_.tradeNo)
        writer.name("userid")
        nullableIntAdapter.toJson(writer, value_.userid)
        writer.endObject()
    }
}
