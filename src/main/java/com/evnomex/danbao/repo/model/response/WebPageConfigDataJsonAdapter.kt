/*
 * Converts WebPageConfigData to and from JSON with Moshi. fromJson matches keys against the
 * options table, skips unknown ones, and leaves missing fields null. toJson always writes both
 * keys in a fixed order.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WebPageConfigDataJsonAdapter(moshi: Moshi) : JsonAdapter<WebPageConfigData>() {
   private val options: JsonReader.Options = JsonReader.Options.of("baseUrl", "pageConfigList")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "baseUrl")

    /**
     * Built from the runtime type List<PageConfig>, so each element is decoded by the adapter
     * Moshi provides for PageConfig.
     */
    private val nullableListOfNullablePageConfigAdapter: JsonAdapter<List<PageConfig?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PageConfig::class.java), emptySet(), "pageConfigList")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("WebPageConfigData").append(')')
    }

    override fun fromJson(reader: JsonReader): WebPageConfigData {
        var baseUrl: String? = null
        var pageConfigList: List<PageConfig?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> baseUrl = nullableStringAdapter.fromJson(reader)
                // A JSON null here leaves the list null, while an empty array gives an empty list.
                1 -> pageConfigList = nullableListOfNullablePageConfigAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either field is null when its key was absent, for example for {}.
        return WebPageConfigData(baseUrl = baseUrl,pageConfigList = pageConfigList)
    }

    override fun toJson(writer: JsonWriter, value_: WebPageConfigData?) {
        if (value_ == null) {
            // A null top-level value is rejected; wrap the adapter with nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseUrl")
        nullableStringAdapter.toJson(writer, value_.baseUrl)
        writer.name("pageConfigList")
        nullableListOfNullablePageConfigAdapter.toJson(writer, value_.pageConfigList)
        writer.endObject()
    }
}
