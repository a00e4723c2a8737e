/*
 * Converts TencentIMSignData to and from JSON through a boxed-Int adapter and a String adapter
 * obtained from Moshi. fromJson collects both known keys, skips all others and builds the result
 * after the object closes, so an absent key yields null. toJson writes expireSeconds and then
 * userSig.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TencentIMSignDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TencentIMSignData>() {
  /**
   * Index 0 maps to expireSeconds and 1 to userSig in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expireSeconds", "userSig")

  /**
   * javaObjectType gives the boxed Integer, so expireSeconds can be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "expireSeconds")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userSig")

  /**
   * 39 is 21 prefix characters, plus 17 for the class name, plus 1 bracket.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TencentIMSignData").append(')') }

  override fun fromJson(reader: JsonReader): TencentIMSignData {
    var expireSeconds: Int? = null
    var userSig: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> expireSeconds = nullableIntAdapter.fromJson(reader)
        1 -> userSig = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // An unlisted key is skipped along with its value, so extra server fields do no harm.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TencentIMSignData(
        expireSeconds = expireSeconds,
        userSig = userSig
    )
  }

  /**
   * Passing null throws, and nullSafe() is needed to write a null object.
   */
  override fun toJson(writer: JsonWriter, value_: TencentIMSignData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expireSeconds")
    nullableIntAdapter.toJson(writer, value_.expireSeconds)
    writer.name("userSig")
    nullableStringAdapter.toJson(writer, value_.userSig)
    writer.endObject()
  }
}
