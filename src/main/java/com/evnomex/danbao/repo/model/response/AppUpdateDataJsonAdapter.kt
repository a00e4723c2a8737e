/*
 * Converts between JSON objects and AppUpdateData, reading fields by name and writing all seven in
 * a fixed order. Three adapters from the Moshi instance split the work: one for nullable text, one
 * for the nullable id and one for the required versionNumber. Reading collects values into locals
 * and builds the object only after the closing brace. A missing versionNumber is therefore
 * reported at that point, not when a key is seen.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppUpdateDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppUpdateData>() {
    /**
     * These indexes must match the when branches in fromJson; versionNumber is index 6.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "deviceType",
            "downUrl",
            "id",
            "message",
            "updateType",
            "versionName",
            "versionNumber",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deviceType")

    /**
     * javaObjectType asks for the boxed Integer type, which matches the nullable id. The
     * versionNumber adapter below asks for the primitive int instead.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "versionNumber")

    /**
     * Capacity 35 is the exact length of the result: 21 for the prefix, 13 for the class name and
     * 1 for the bracket.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("AppUpdateData").append(')')
        }

    override fun fromJson(reader: JsonReader): AppUpdateData {
        var deviceType: String? = null
        var downUrl: String? = null
        var id: Int? = null
        var message: String? = null
        var updateType: String? = null
        var versionName: String? = null
        // This local is nullable so that absence can be told apart from a value: it stays null
        // until a versionNumber key is read.
        var versionNumber: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceType = nullableStringAdapter.fromJson(reader)
                1 -> downUrl = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableIntAdapter.fromJson(reader)
                3 -> message = nullableStringAdapter.fromJson(reader)
                4 -> updateType = nullableStringAdapter.fromJson(reader)
                5 -> versionName = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null, as in {"versionNumber":null}, throws unexpectedNull at
                // once; a number such as 3 is stored.
                6 ->
                    versionNumber =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "versionNumber",
                            "versionNumber",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, as in the input {"id":1}, missingProperty is thrown here
        // instead of building an object. Every other absent field simply becomes null.
        return AppUpdateData(
            deviceType = deviceType,
            downUrl = downUrl,
            id = id,
            message = message,
            updateType = updateType,
            versionName = versionName,
            versionNumber =
                versionNumber ?: throw Util.missingProperty(
                    "versionNumber",
                    "versionNumber",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppUpdateData?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceType")
        nullableStringAdapter.toJson(writer, value_.deviceType)
        writer.name("downUrl")
        nullableStringAdapter.toJson(writer, value_.downUrl)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("updateType")
        nullableStringAdapter.toJson(writer, value_.updateType)
        writer.name("versionName")
        nullableStringAdapter.toJson(writer, value_.versionName)
        writer.name("versionNumber")
        intAdapter.toJson(writer, value_.versionNumber)
        writer.endObject()
    }
}
