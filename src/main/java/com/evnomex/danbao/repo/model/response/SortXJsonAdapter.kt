/*
 * Parses and writes SortX as a JSON object of three Boolean keys, empty, sorted and unsorted, all
 * through one boxed Boolean adapter from Moshi. Reading fills locals as the keys arrive and builds
 * SortX after endObject. Writing emits the three keys in a fixed order and refuses a null SortX.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SortXJsonAdapter(moshi: Moshi) : JsonAdapter<SortX>() {
  /**
   * The positions give the branch numbers in fromJson: empty is 0, sorted is 1 and unsorted is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("empty", "sorted", "unsorted")

  private val nullableBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "empty")

  /**
   * 27 is the exact length of the result: 21 for the prefix, 5 for SortX and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("SortX").append(')')
  }

  override fun fromJson(reader: JsonReader): SortX {
    var empty: Boolean? = null
    var sorted: Boolean? = null
    var unsorted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The three flags are stored independently, so the input may set sorted and unsorted both to
      // true; nothing here checks them against each other.
      when (reader.selectName(options)) {
        0 -> empty = nullableBooleanAdapter.fromJson(reader)
        1 -> sorted = nullableBooleanAdapter.fromJson(reader)
        2 -> unsorted = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SortX(
        empty = empty,
        sorted = sorted,
        unsorted = unsorted
    )
  }

  override fun toJson(writer: JsonWriter, sortX: SortX?) {
    if (sortX == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("empty")
    nullableBooleanAdapter.toJson(writer, sortX.empty)
    writer.name("sorted")
    nullableBooleanAdapter.toJson(writer, sortX.sorted)
    writer.name("unsorted")
    nullableBooleanAdapter.toJson(writer, sortX.unsorted)
    writer.endObject()
  }
}
