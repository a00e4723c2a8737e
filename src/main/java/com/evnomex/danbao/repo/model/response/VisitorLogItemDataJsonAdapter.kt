/*
 * Converts VisitorLogItemData to and from JSON with Moshi. Every property is nullable, so fromJson
 * has no required-field checks: an absent key simply stays null. Two delegate adapters, resolved
 * once from the Moshi instance, serve the five text fields and the userid number in both
 * directions.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VisitorLogItemDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VisitorLogItemData>() {
  /**
   * Positions 0 to 5 match the when branches in fromJson. For example, "userid" selects 4 and an
   * unlisted name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "nickname",
      "selfIntroduction", "sex", "userid", "visitTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatar")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userid")

  /**
   * The capacity 40 fits the label exactly: 21 characters for the prefix, 18 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VisitorLogItemData").append(')') }

  public override fun fromJson(reader: JsonReader): VisitorLogItemData {
    var avatar: String? = null
    var nickname: String? = null
    var selfIntroduction: String? = null
    var sex: String? = null
    var userid: Int? = null
    var visitTime: String? = null

    reader.beginObject()
    // Keys may arrive in any order. A repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avatar = nullableStringAdapter.fromJson(reader)
        1 -> nickname = nullableStringAdapter.fromJson(reader)
        2 -> selfIntroduction = nullableStringAdapter.fromJson(reader)
        3 -> sex = nullableStringAdapter.fromJson(reader)
        4 -> userid = nullableIntAdapter.fromJson(reader)
        5 -> visitTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys, such as extra fields from the server, are skipped whole with their
          // values, so parsing continues at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VisitorLogItemData(
        avatar = avatar,
        nickname = nickname,
        selfIntroduction = selfIntroduction,
        sex = sex,
        userid = userid,
        visitTime = visitTime
    )
  }

  /**
   * Writes all six names in a fixed order. A null top-level value throws, so callers must wrap the
   * adapter with nullSafe to write nulls.
   */
  public override fun toJson(writer: JsonWriter, value_: VisitorLogItemData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("selfIntroduction")
    nullableStringAdapter.toJson(writer, value_.selfIntroduction)
    writer.name("sex")
    nullableStringAdapter.toJson(writer, value_.sex)
    writer.name("userid")
    nullableIntAdapter.toJson(writer, value_.userid)
    writer.name("visitTime")
    nullableStringAdapter.toJson(writer, value_.visitTime)
    writer.endObject()
  }
}
