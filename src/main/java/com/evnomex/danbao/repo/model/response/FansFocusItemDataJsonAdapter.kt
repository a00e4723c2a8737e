/*
 * Converts between JSON objects and FansFocusItemData with Moshi. fromJson matches each key
 * against a fixed name table, decodes its value with a shared per-type adapter, and builds the
 * object after the closing brace. toJson writes the seven keys back in the same fixed order. Only
 * userid is required, and the other properties may be absent or null.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FansFocusItemDataJsonAdapter(moshi: Moshi) : JsonAdapter<FansFocusItemData>() {
    /**
     * The position of each name is the index selectName returns, so 0 is avatar and 6 is isFocus,
     * and the when branches in fromJson must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatar", 
        "eachOther", 
        "nickname", 
        "selfIntroduction", 
        "sex", 
        "userid", 
        "isFocus"
    )
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "avatar")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "eachOther")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userid")

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FansFocusItemData").append(')')
    }

    override fun fromJson(reader: JsonReader): FansFocusItemData {
        reader.beginObject()
        
        var avatar: String? = null
        var eachOther: Boolean? = null
        var nickname: String? = null
        var selfIntroduction: String? = null
        var sex: String? = null
        var userid: Int? = null
        var isFocus: Boolean? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key yields -1, and skipping the name first leaves the reader on
                    // the value that is then discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> avatar = nullableStringAdapter.fromJson(reader)
                1 -> eachOther = nullableBooleanAdapter.fromJson(reader)
                2 -> nickname = nullableStringAdapter.fromJson(reader)
                3 -> selfIntroduction = nullableStringAdapter.fromJson(reader)
                4 -> sex = nullableStringAdapter.fromJson(reader)
                // A JSON null for userid fails the read, and a repeated key overwrites the earlier
                // value, as it does for every field.
                5 -> userid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userid", "userid", reader)
                6 -> isFocus = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        
        // A missing userid throws only here, after the whole object has been consumed, while
        // absent fields stay null.
        return FansFocusItemData(
            avatar = avatar,
            eachOther = eachOther,
            nickname = nickname,
            selfIntroduction = selfIntroduction,
            sex = sex,
            userid = userid ?: throw Util.missingProperty("userid", "userid", reader),
            isFocus = isFocus
        )
    }

    override fun toJson(writer: JsonWriter, data: FansFocusItemData?) {
        // A null object is refused rather than written as JSON null, so callers needing that wrap
        // this adapter with nullSafe().
        data ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, data.avatar)
        writer.name("eachOther")
        nullableBooleanAdapter.toJson(writer, data.eachOther)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, data.nickname)
        writer.name("selfIntroduction")
        nullableStringAdapter.toJson(writer, data.selfIntroduction)
        writer.name("sex")
        nullableStringAdapter.toJson(writer, data.sex)
        writer.name("userid")
        intAdapter.toJson(writer, data.userid)
        writer.name("isFocus")
        nullableBooleanAdapter.toJson(writer, data.isFocus)
        writer.endObject()
    }
}
