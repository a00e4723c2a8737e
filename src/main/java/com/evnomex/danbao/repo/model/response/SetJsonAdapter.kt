/*
 * Reads and writes a Set as a JSON object with the integer keys coin and money, and one boxed Int
 * adapter serves both. fromJson accepts the keys in any order and skips any others. toJson always
 * writes coin then money, and it throws on a null Set instead of emitting JSON null.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SetJsonAdapter(moshi: Moshi) : JsonAdapter<Set>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coin", "money")

  /**
   * javaObjectType requests the boxed java.lang.Integer, which can hold null where a primitive int
   * could not.
   */
  private val nullableIntAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "coin")

  /**
   * 25 is the exact length of the result: 21 for the prefix, 3 for Set and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Set").append(')')
  }

  override fun fromJson(reader: JsonReader): Set {
    var coin: Int? = null
    var money: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> coin = nullableIntAdapter.fromJson(reader)
        1 -> money = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Set(
        coin = coin,
        money = money
    )
  }

  override fun toJson(writer: JsonWriter, set: Set?) {
    if (set == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coin")
    nullableIntAdapter.toJson(writer, set.coin)
    writer.name("money")
    nullableIntAdapter.toJson(writer, set.money)
    writer.endObject()
  }
}
