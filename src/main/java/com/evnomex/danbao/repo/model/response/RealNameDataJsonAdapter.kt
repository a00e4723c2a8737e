/*
 * Converts RealNameData to and from a JSON object with Moshi, sending the five string properties
 * through one shared nullable String adapter and the two integer properties through one nullable
 * Int adapter. fromJson walks the object's names and uses each name's position in options to
 * choose which local variable to fill, then builds the data class after the closing brace. toJson
 * writes all seven names in a fixed order and rejects a null value.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RealNameDataJsonAdapter(moshi: Moshi) : JsonAdapter<RealNameData>() {
    /**
     * The order here must match the when branches in fromJson, because selectName returns the
     * position of the matched name: "status" gives 4, and an unlisted name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createTime", "idcardNum", "imgs", "name", "status",
            "updateTime", "userid")

    /**
     * Looked up once at construction and reused for createTime, idcardNum, imgs, name and
     * updateTime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "createTime")

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null can come back as null instead
     * of failing the way a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "status")

    /**
     * The capacity equals the final length: 21 characters of prefix, 12 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = StringBuilder(34)
            .append("GeneratedJsonAdapter(").append("RealNameData").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): RealNameData {
        reader.beginObject()
        // Every property starts as null, so a key that is absent from the input stays null in the
        // result.
        var createTime: String? = null
        var idcardNum: String? = null
        var imgs: String? = null
        var name: String? = null
        var status: Int? = null
        var updateTime: String? = null
        var userid: Int? = null
        while (reader.hasNext()) {
            // If a key repeats, each branch simply reassigns its variable, so the last occurrence
            // wins.
            when (reader.selectName(options)) {
                0 -> createTime = nullableStringAdapter.fromJson(reader)
                1 -> idcardNum = nullableStringAdapter.fromJson(reader)
                2 -> imgs = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> status = nullableIntAdapter.fromJson(reader)
                5 -> updateTime = nullableStringAdapter.fromJson(reader)
                6 -> userid = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped together with its name; otherwise the next
                    // selectName call would land on a value instead of a name.
                    reader.skipValue()
                }
            }
        }
        // This fails if the reader is not at the object's closing brace, so a truncated object
        // throws instead of returning partial data.
        reader.endObject()
        return RealNameData(
                createTime = createTime,
                idcardNum = idcardNum,
                imgs = imgs,
                name = name,
                status = status,
                updateTime = updateTime,
                userid = userid
        )
    }

    override fun toJson(writer: JsonWriter, value_: RealNameData?) {
        if (value_ == null) {
            // This adapter accepts only non-null values; wrapping it with nullSafe() handles null
            // before this point is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value_.createTime)
        writer.name("idcardNum")
        nullableStringAdapter.toJson(writer, value_.idcardNum)
        writer.name("imgs")
        nullableStringAdapter.toJson(writer, value_.imgs)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.name("userid")
        nullableIntAdapter.toJson(writer, value_.userid)
        writer.endObject()
    }
}
