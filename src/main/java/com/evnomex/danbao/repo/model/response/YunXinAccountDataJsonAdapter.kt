/*
 * Converts YunXinAccountData to and from a JSON object holding accountId and token, both through
 * one nullable String adapter. Reading keeps the last value for each known key, skips any other
 * key together with its value and leaves absent keys null; writing emits both keys in a fixed
 * order.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class YunXinAccountDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<YunXinAccountData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accountId", "token")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accountId")

    /**
     * Capacity 39 is the exact length of "GeneratedJsonAdapter(YunXinAccountData)": 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("YunXinAccountData").append(')')
    }

    override fun fromJson(reader: JsonReader): YunXinAccountData {
        var accountId: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is accountId and 1 is token, following the order given to options.
            when (reader.selectName(options)) {
                0 -> accountId = nullableStringAdapter.fromJson(reader)
                1 -> token = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return YunXinAccountData(
            accountId = accountId,
            token = token
        )
    }

    override fun toJson(writer: JsonWriter, value_: YunXinAccountData?) {
        // Only a null object is refused; a null field is passed on to the string adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value_.accountId)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
