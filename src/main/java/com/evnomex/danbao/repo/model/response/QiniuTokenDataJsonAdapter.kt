/*
 * Reads and writes QiniuTokenData as a JSON object in which all five fields are required strings.
 * Reading matches names through an options table and rejects an explicit null at once. After the
 * closing brace it also rejects any field that never appeared, so a partial object is never built.
 * Writing emits the five names in a fixed order through the single string adapter.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QiniuTokenDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QiniuTokenData>() {
    /**
     * Indices must match the when branches in fromJson; for example, "upToken" is at index 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "domainPath", "path", "upToken", "prefix", "upPath")

    /**
     * A JSON null comes back from this adapter as null, and fromJson turns that null into an
     * error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "domainPath")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("QiniuTokenData").append(')')
        }

    override fun fromJson(reader: JsonReader): QiniuTokenData {
        var domainPath: String? = null
        var path: String? = null
        var upToken: String? = null
        var prefix: String? = null
        var upPath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws JsonDataException right away, naming the field and the
                // reader's path.
                0 -> domainPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domainPath", "domainPath", reader)
                1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                2 -> upToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upToken", "upToken", reader)
                3 -> prefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prefix", "prefix", reader)
                4 -> upPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upPath", "upPath", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response do no harm.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The locals are nullable only so that absence can be detected. An object missing any key
        // throws here on the first missing field in this order. For example, one lacking both
        // prefix and upPath reports prefix.
        return QiniuTokenData(
            domainPath = domainPath ?: throw Util.missingProperty("domainPath", "domainPath", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            upToken = upToken ?: throw Util.missingProperty("upToken", "upToken", reader),
            prefix = prefix ?: throw Util.missingProperty("prefix", "prefix", reader),
            upPath = upPath ?: throw Util.missingProperty("upPath", "upPath", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: QiniuTokenData?) {
        // This adapter cannot write a null object. Wrapping it with nullSafe() is the way to allow
        // a null QiniuTokenData.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("domainPath")
        stringAdapter.toJson(writer, value_.domainPath)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("upToken")
        stringAdapter.toJson(writer, value_.upToken)
        writer.name("prefix")
        stringAdapter.toJson(writer, value_.prefix)
        writer.name("upPath")
        stringAdapter.toJson(writer, value_.upPath)
        writer.endObject()
    }
}
