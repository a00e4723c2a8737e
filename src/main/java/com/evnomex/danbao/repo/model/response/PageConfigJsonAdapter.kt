/*
 * Reads and writes PageConfig as a JSON object, with all three string fields sharing one nullable
 * string adapter. fromJson accepts keys in any order, skips unknown ones and leaves absent ones
 * null. toJson names desc, path and type in that order and hands each value, even null, to the
 * shared adapter.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PageConfigJsonAdapter(moshi: Moshi) :
  JsonAdapter<PageConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("desc", "path", "type")

  /**
   * One adapter instance serves desc, path and type, since each is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "desc")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PageConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): PageConfig {
    var desc: String? = null
    var path: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Indexes 0 to 2 follow the order of the names given to options.
        0 -> desc = nullableStringAdapter.fromJson(reader)
        1 -> path = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PageConfig(
        desc = desc,
        path = path,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageConfig?) {
    // A null PageConfig is rejected here, so callers that need null output must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.desc)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
