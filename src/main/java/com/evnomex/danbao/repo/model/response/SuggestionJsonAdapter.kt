/*
 * Converts Suggestion to and from JSON. A single adapter for untyped lists serves both fields.
 * Reading keeps the two known keys, skips all others and leaves a missing key null. Writing emits
 * cities and then keywords.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SuggestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Suggestion>() {
  /**
   * Index 0 is cities and 1 is keywords, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cities", "keywords")

  /**
   * Elements decode as whatever Moshi's generic object adapter yields, such as maps, lists,
   * strings or doubles.
   */
  private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "cities")

  /**
   * 32 is 21 prefix characters, plus 10 for the class name, plus 1 bracket.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Suggestion").append(')') }

  override fun fromJson(reader: JsonReader): Suggestion {
    var cities: List<Any?>? = null
    var keywords: List<Any?>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cities = nullableListOfNullableAnyAdapter.fromJson(reader)
        1 -> keywords = nullableListOfNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // For an unknown key, its name and then its whole value are discarded.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Suggestion(
        cities = cities,
        keywords = keywords
    )
  }

  /**
   * A null Suggestion throws, so wrap the adapter in nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: Suggestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cities")
    nullableListOfNullableAnyAdapter.toJson(writer, value_.cities)
    writer.name("keywords")
    nullableListOfNullableAnyAdapter.toJson(writer, value_.keywords)
    writer.endObject()
  }
}
