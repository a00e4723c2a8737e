/*
 * Converts between JSON objects and LoginData with Moshi. fromJson records token and bindBasicInfo
 * as they appear, ignores other keys, and builds the object only if both were present and
 * non-null. toJson writes both keys in that order.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginDataJsonAdapter(moshi: Moshi) : JsonAdapter<LoginData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "bindBasicInfo")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")
    /**
     * Boolean::class.java is the primitive type, so this adapter does not accept JSON null for
     * bindBasicInfo.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "bindBasicInfo")

    /**
     * Capacity 31 is exact: 21 for the prefix, 9 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LoginData").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginData {
        reader.beginObject()
        
        var token: String? = null
        var bindBasicInfo: Boolean? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull at once, while an absent key is caught
                // only after the loop.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> bindBasicInfo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bindBasicInfo", "bindBasicInfo", reader)
            }
        }
        reader.endObject()
        
        // If either key is missing, missingProperty is thrown, and token is checked first.
        return LoginData(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            bindBasicInfo = bindBasicInfo ?: throw Util.missingProperty("bindBasicInfo", "bindBasicInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, data: LoginData?) {
        data ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, data.token)
        writer.name("bindBasicInfo")
        booleanAdapter.toJson(writer, data.bindBasicInfo)
        writer.endObject()
    }
}
