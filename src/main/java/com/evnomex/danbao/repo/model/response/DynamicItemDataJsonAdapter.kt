/*
 * Converts DynamicItemData to and from a JSON object using Moshi. The delegate adapters are built
 * once from the given Moshi instance and shared by every call. fromJson matches each key to a
 * position in a fixed name table, reads the value with the matching delegate into a local
 * variable, and builds the object only after the JSON object closes. toJson writes all fifteen
 * keys in a fixed order with the same delegates. The fields id, nickname, userid and upvote are
 * required, and the other eleven may be null or absent.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class DynamicItemDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DynamicItemData>() {

    /**
     * The position of each name is the index selectName returns, so this order must match the
     * branch numbers in fromJson; for example, "id" is at index 5 and "clickCount" at 14.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addTime", "avatar", "city", "dynamicImages", "dynamicTitle", "id", "isVip",
        "nickname", "sex", "status", "userid", "realNameAuth", "realPersonAuth", "upvote",
        "clickCount"
    )

    /**
     * One nullable string adapter serves all eight nullable string fields; the last argument only
     * names a property for Moshi's error reporting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "addTime")
    /**
     * Used for id and userid, both of which must end up as a non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * The boxed Int type lets isVip, status and clickCount hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isVip")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nickname")
    /**
     * Used only for upvote, which must be a non-null Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "upvote")

    override fun toString(): String {
        return "GeneratedJsonAdapter(DynamicItemData)"
    }

    override fun fromJson(reader: JsonReader): DynamicItemData {
        reader.beginObject()

        // Each local stays null until its key is read, so an absent optional key yields null; a
        // repeated key overwrites the earlier value.
        var addTime: String? = null
        var avatar: String? = null
        var city: String? = null
        var dynamicImages: String? = null
        var dynamicTitle: String? = null
        var id: Int? = null
        var isVip: Int? = null
        var nickname: String? = null
        var sex: String? = null
        var status: Int? = null
        var userid: Int? = null
        var realNameAuth: String? = null
        var realPersonAuth: String? = null
        var upvote: Boolean? = null
        var clickCount: Int? = null
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 when the name is not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its value are skipped for an unknown key, so the next
                    // hasNext and selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> addTime = this.nullableStringAdapter.fromJson(reader)
                1 -> avatar = this.nullableStringAdapter.fromJson(reader)
                2 -> city = this.nullableStringAdapter.fromJson(reader)
                3 -> dynamicImages = this.nullableStringAdapter.fromJson(reader)
                4 -> dynamicTitle = this.nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required field throws here, which is a different
                // error from the key being missing.
                5 -> id = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                6 -> isVip = this.nullableIntAdapter.fromJson(reader)
                7 -> nickname = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nickname", "nickname", reader)
                8 -> sex = this.nullableStringAdapter.fromJson(reader)
                9 -> status = this.nullableIntAdapter.fromJson(reader)
                10 -> userid = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userid", "userid", reader)
                11 -> realNameAuth = this.nullableStringAdapter.fromJson(reader)
                12 -> realPersonAuth = this.nullableStringAdapter.fromJson(reader)
                13 -> upvote = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("upvote", "upvote", reader)
                14 -> clickCount = this.nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject; for example,
        // {"id":1,"nickname":"a","userid":2} throws missingProperty for upvote.
        return DynamicItemData(
            addTime, avatar, city,
            dynamicImages,
            dynamicTitle, id ?: throw Util.missingProperty("id", "id", reader), isVip,
            nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
            sex,
            status,
            userid ?: throw Util.missingProperty("userid", "userid", reader),
            realNameAuth,
            realPersonAuth,
            upvote ?: throw Util.missingProperty("upvote", "upvote", reader),
            clickCount
        )
    }

    override fun toJson(
        writer: JsonWriter,
        data: DynamicItemData?
    ) {
        // A null value is rejected rather than written, so callers with nullable values need the
        // nullSafe wrapper.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever order they were read in, and nullable
        // fields are passed on to their adapters even when null.
        writer.beginObject()
        writer.name("addTime")
        this.nullableStringAdapter.toJson(writer, data.addTime)
        writer.name("avatar")
        this.nullableStringAdapter.toJson(writer, data.avatar)
        writer.name("city")
        this.nullableStringAdapter.toJson(writer, data.city)
        writer.name("dynamicImages")
        this.nullableStringAdapter.toJson(writer, data.dynamicImages)
        writer.name("dynamicTitle")
        this.nullableStringAdapter.toJson(writer, data.dynamicTitle)
        writer.name("id")
        this.intAdapter.toJson(writer, data.id)
        writer.name("isVip")
        this.nullableIntAdapter.toJson(writer, data.isVip)
        writer.name("nickname")
        this.stringAdapter.toJson(writer, data.nickname)
        writer.name("sex")
        this.nullableStringAdapter.toJson(writer, data.sex)
        writer.name("status")
        this.nullableIntAdapter.toJson(writer, data.status)
        writer.name("userid")
        this.intAdapter.toJson(writer, data.userid)
        writer.name("realNameAuth")
        this.nullableStringAdapter.toJson(writer, data.realNameAuth)
        writer.name("realPersonAuth")
        this.nullableStringAdapter.toJson(writer, data.realPersonAuth)
        writer.name("upvote")
        this.booleanAdapter.toJson(writer, data.upvote)
        writer.name("clickCount")
        this.nullableIntAdapter.toJson(writer, data.clickCount)
        writer.endObject()
    }
}
