/*
 * Maps ShareContentData to and from a JSON object with seven keys: six hold text and one, id,
 * holds a number. One String adapter serves all six text keys and one boxed Int adapter serves id,
 * and both are obtained from Moshi when this adapter is built. fromJson collects values into
 * locals in whatever order the keys arrive, then calls the constructor once. toJson writes all
 * seven keys in declaration order.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShareContentDataJsonAdapter(moshi: Moshi) : JsonAdapter<ShareContentData>() {
  /**
   * Each name's position is the number matched in fromJson, so content is 0 and updateTime is 6.
   * Inserting a name in the middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "createTime",
      "id", "props", "target", "type", "updateTime")

  /**
   * The label passed here is content, yet this one adapter also reads and writes createTime,
   * props, target, type and updateTime.
   */
  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "content")

  private val nullableIntAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  /**
   * 38 is the exact length of the result: 21 for the prefix, 16 for ShareContentData and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ShareContentData").append(')')
  }

  override fun fromJson(reader: JsonReader): ShareContentData {
    var content: String? = null
    var createTime: String? = null
    var id: Int? = null
    var props: String? = null
    var target: String? = null
    var type: String? = null
    var updateTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = nullableStringAdapter.fromJson(reader)
        1 -> createTime = nullableStringAdapter.fromJson(reader)
        2 -> id = nullableIntAdapter.fromJson(reader)
        3 -> props = nullableStringAdapter.fromJson(reader)
        4 -> target = nullableStringAdapter.fromJson(reader)
        5 -> type = nullableStringAdapter.fromJson(reader)
        6 -> updateTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShareContentData(
        content = content,
        createTime = createTime,
        id = id,
        props = props,
        target = target,
        type = type,
        updateTime = updateTime
    )
  }

  override fun toJson(writer: JsonWriter, shareContentData: ShareContentData?) {
    if (shareContentData == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, shareContentData.content)
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, shareContentData.createTime)
    writer.name("id")
    nullableIntAdapter.toJson(writer, shareContentData.id)
    writer.name("props")
    nullableStringAdapter.toJson(writer, shareContentData.props)
    writer.name("target")
    nullableStringAdapter.toJson(writer, shareContentData.target)
    writer.name("type")
    nullableStringAdapter.toJson(writer, shareContentData.type)
    writer.name("updateTime")
    nullableStringAdapter.toJson(writer, shareContentData.updateTime)
    writer.endObject()
  }
}
