/*
 * Reads and writes StartAliPayData as a JSON object whose only recognized key is orderStr; every
 * other key in the input is skipped.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StartAliPayDataJsonAdapter(moshi: Moshi) : JsonAdapter<StartAliPayData>() {
  /**
   * With a single name, selectName can return only 0 for orderStr or -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderStr")

  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "orderStr")

  /**
   * 37 is the exact length of the result: 21 for the prefix, 15 for StartAliPayData and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StartAliPayData").append(')')
  }

  override fun fromJson(reader: JsonReader): StartAliPayData {
    var orderStr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If orderStr appears more than once, the last occurrence wins; if it is absent, the
        // result holds null.
        0 -> orderStr = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StartAliPayData(
        orderStr = orderStr
    )
  }

  override fun toJson(writer: JsonWriter, startAliPayData: StartAliPayData?) {
    if (startAliPayData == null) {
      throw
          NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderStr")
    nullableStringAdapter.toJson(writer, startAliPayData.orderStr)
    writer.endObject()
  }
}
