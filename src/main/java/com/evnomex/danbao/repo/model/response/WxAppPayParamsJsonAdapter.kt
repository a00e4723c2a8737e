/*
 * Converts WxAppPayParams to and from a JSON object with seven string fields, all read and written
 * through one shared nullable String adapter. Reading matches each key against a prebuilt options
 * table, keeps the last value seen for each key, skips unknown keys and builds the object only
 * after the closing brace is consumed. Writing emits the same seven keys in a fixed order.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WxAppPayParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WxAppPayParams>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * depend on this order; for example "sign" is index 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("appid", "noncestr", "packageValue", "partnerid", "prepayid", "sign", "timestamp")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appid")

    /**
     * Capacity 36 is the exact length of the returned text "GeneratedJsonAdapter(WxAppPayParams)":
     * 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WxAppPayParams").append(')')
    }

    override fun fromJson(reader: JsonReader): WxAppPayParams {
        var appid: String? = null
        var noncestr: String? = null
        var packageValue: String? = null
        var partnerid: String? = null
        var prepayid: String? = null
        var sign: String? = null
        var timestamp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the input leaves its variable null, and a repeated key overwrites
            // the value read earlier.
            when (reader.selectName(options)) {
                0 -> appid = nullableStringAdapter.fromJson(reader)
                1 -> noncestr = nullableStringAdapter.fromJson(reader)
                2 -> packageValue = nullableStringAdapter.fromJson(reader)
                3 -> partnerid = nullableStringAdapter.fromJson(reader)
                4 -> prepayid = nullableStringAdapter.fromJson(reader)
                5 -> sign = nullableStringAdapter.fromJson(reader)
                6 -> timestamp = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WxAppPayParams(
            appid = appid,
            noncestr = noncestr,
            packageValue = packageValue,
            partnerid = partnerid,
            prepayid = prepayid,
            sign = sign,
            timestamp = timestamp
        )
    }

    override fun toJson(writer: JsonWriter, value_: WxAppPayParams?) {
        if (value_ == null) {
            // Only a null object is refused here; a null field inside it is still handed to the
            // string adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appid")
        nullableStringAdapter.toJson(writer, value_.appid)
        writer.name("noncestr")
        nullableStringAdapter.toJson(writer, value_.noncestr)
        writer.name("packageValue")
        nullableStringAdapter.toJson(writer, value_.packageValue)
        writer.name("partnerid")
        nullableStringAdapter.toJson(writer, value_.partnerid)
        writer.name("prepayid")
        nullableStringAdapter.toJson(writer, value_.prepayid)
        writer.name("sign")
        nullableStringAdapter.toJson(writer, value_.sign)
        writer.name("timestamp")
        nullableStringAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
