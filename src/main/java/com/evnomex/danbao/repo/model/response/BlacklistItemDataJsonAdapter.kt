/*
 * Converts BlacklistItemData to and from a JSON object through Moshi. fromJson reads the keys
 * once, sends each known key by its options index to an adapter shared per value type, skips the
 * rest, and builds the object at the end. toJson writes the fields back in a fixed order. Only
 * userid is required, while the other six fields may stay null.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlacklistItemDataJsonAdapter(moshi: Moshi) : JsonAdapter<BlacklistItemData>() {
  /**
   * Each name's position here is its branch number in fromJson, so reordering or inserting names
   * means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("age", "avatar", "birthday", "city",
      "nickname", "sex", "userid")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "age")


  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatar")


  /**
   * Used only for userid; javaPrimitiveType asks for plain int, and fromJson still guards against
   * a null result.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "userid")


  /**
   * 39 is the exact length of the result: 21 prefix characters, 17 for the class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BlacklistItemData").append(')') }


  override fun fromJson(reader: JsonReader): BlacklistItemData {
    var age: Int? = null
    var avatar: String? = null
    var birthday: String? = null
    var city: String? = null
    var nickname: String? = null
    var sex: String? = null
    var userid: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> age = nullableIntAdapter.fromJson(reader)
        1 -> avatar = nullableStringAdapter.fromJson(reader)
        2 -> birthday = nullableStringAdapter.fromJson(reader)
        3 -> city = nullableStringAdapter.fromJson(reader)
        4 -> nickname = nullableStringAdapter.fromJson(reader)
        5 -> sex = nullableStringAdapter.fromJson(reader)
        // A repeated key overwrites the earlier value; a null userid fails here, naming the field.
        6 -> userid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userid", "userid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BlacklistItemData(
        age = age,
        avatar = avatar,
        birthday = birthday,
        city = city,
        nickname = nickname,
        sex = sex,
        userid = userid ?: throw Util.missingProperty("userid", "userid", reader)
    )
  }


  override fun toJson(writer: JsonWriter, value_: BlacklistItemData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("age")
    nullableIntAdapter.toJson(writer, value_.age)

    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)

    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value_.birthday)

    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)

    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)

    writer.name("sex")
    nullableStringAdapter.toJson(writer, value_.sex)

    writer.name("userid")
    intAdapter.toJson(writer, value_.userid)

    writer.endObject()
  }
}
