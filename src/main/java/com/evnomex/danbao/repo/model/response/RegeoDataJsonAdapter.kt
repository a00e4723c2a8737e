/*
 * Parses and writes RegeoData as a JSON object through Moshi. Its three string fields share one
 * nullable String adapter. The nested regeocode object is handed to a Regeocode adapter obtained
 * from the same Moshi instance, so its parsing is delegated entirely. Unknown names are skipped on
 * input, and output always lists the four names in a fixed order.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegeoDataJsonAdapter(moshi: Moshi) : JsonAdapter<RegeoData>() {
    /**
     * The position of each name here is the branch number that selectName returns in fromJson; an
     * unlisted name returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("info", "infocode", "regeocode", "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "info")

    /**
     * Resolved from the Moshi instance at construction, so the adapter for Regeocode must be
     * available there, or construction fails.
     */
    private val nullableRegeocodeAdapter: JsonAdapter<Regeocode?> = moshi.adapter<Regeocode?>(Regeocode::class.java,
            emptySet(), "regeocode")

    /**
     * 21 for the prefix, 9 for RegeoData and 1 for the parenthesis add up to 31.
     */
    override fun toString(): String = StringBuilder(31)
            .append("GeneratedJsonAdapter(").append("RegeoData").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): RegeoData {
        reader.beginObject()
        var info: String? = null
        var infocode: String? = null
        var regeocode: Regeocode? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> info = nullableStringAdapter.fromJson(reader)
                1 -> infocode = nullableStringAdapter.fromJson(reader)
                // The whole nested object is consumed by the Regeocode adapter, leaving the reader
                // at the next name of the outer object.
                2 -> regeocode = nullableRegeocodeAdapter.fromJson(reader)
                3 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised entries are dropped, so extra keys in the response do not cause
                    // an error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegeoData(
                info = info,
                infocode = infocode,
                regeocode = regeocode,
                status = status
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegeoData?) {
        // A null top-level value throws; nullSafe() is the route for writing null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        nullableStringAdapter.toJson(writer, value_.info)
        writer.name("infocode")
        nullableStringAdapter.toJson(writer, value_.infocode)
        writer.name("regeocode")
        nullableRegeocodeAdapter.toJson(writer, value_.regeocode)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
