/*
 * Reads and writes RealPersonData as a JSON object through Moshi. fromJson fills five local
 * variables, using the position of each matched name in options to pick the variable, skips names
 * it does not recognise, and constructs the data class once the object closes. toJson emits the
 * same five names in a fixed order, passing strings through one shared nullable String adapter and
 * integers through one nullable Int adapter.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RealPersonDataJsonAdapter(moshi: Moshi) : JsonAdapter<RealPersonData>() {
    /**
     * selectName returns an index into this list, so "imgs" maps to branch 1 and "userid" to
     * branch 4; any reordering here must be mirrored in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createTime", "imgs", "status", "updateTime", "userid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "createTime")

    /**
     * The boxed Integer type lets status and userid decode a JSON null as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "status")

    /**
     * 21 for the prefix, 14 for RealPersonData and 1 for the parenthesis give exactly 36
     * characters.
     */
    override fun toString(): String = StringBuilder(36)
            .append("GeneratedJsonAdapter(").append("RealPersonData").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): RealPersonData {
        reader.beginObject()
        var createTime: String? = null
        var imgs: String? = null
        var status: Int? = null
        var updateTime: String? = null
        var userid: Int? = null
        while (reader.hasNext()) {
            // When a name appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> createTime = nullableStringAdapter.fromJson(reader)
                1 -> imgs = nullableStringAdapter.fromJson(reader)
                2 -> status = nullableIntAdapter.fromJson(reader)
                3 -> updateTime = nullableStringAdapter.fromJson(reader)
                4 -> userid = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RealPersonData(
                createTime = createTime,
                imgs = imgs,
                status = status,
                updateTime = updateTime,
                userid = userid
        )
    }

    override fun toJson(writer: JsonWriter, value_: RealPersonData?) {
        if (value_ == null) {
            // Null is rejected here; callers that need to write null use the nullSafe() wrapper
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value_.createTime)
        writer.name("imgs")
        nullableStringAdapter.toJson(writer, value_.imgs)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.name("userid")
        nullableIntAdapter.toJson(writer, value_.userid)
        writer.endObject()
    }
}
