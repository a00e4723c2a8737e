/*
 * Converts between JSON objects and DistrictData, key by key. fromJson walks the object's keys
 * once and matches each against the options table. It routes the value either to a shared string
 * adapter or to a list adapter that the Moshi instance supplies for District, so nested entries
 * are decoded by whatever adapter Moshi resolves for that type. toJson writes the four fields back
 * in a fixed order. Both adapters are resolved once in the constructor and reused on every call,
 * so an instance keeps no per-call state.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DistrictDataJsonAdapter(moshi: Moshi) : JsonAdapter<DistrictData>() {
    /**
     * Index order must match the when branches in fromJson: selectName returns 0 for count through
     * 3 for status, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "districts", "info", "status")
    /**
     * One nullable string adapter serves count, info and status alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "count")
    private val nullableListOfDistrictAdapter: JsonAdapter<List<District>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, District::class.java),
        emptySet(), "districts"
    )

    override fun toString(): String {
        // Capacity 34 is the exact length of the result: 21 characters of prefix, 12 of class name
        // and 1 closing parenthesis.
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("DistrictData")
            .append(')')
            .toString()
    }


    override fun fromJson(reader: JsonReader): DistrictData {
        reader.beginObject()

        var count: String? = null
        var districts: List<District>? = null
        var info: String? = null
        var status: String? = null
        // Keys may arrive in any order; a key missing from the JSON leaves its field null, and a
        // repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> count = nullableStringAdapter.fromJson(reader)
                1 -> districts = nullableListOfDistrictAdapter.fromJson(reader)
                2 -> info = nullableStringAdapter.fromJson(reader)
                3 -> status = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An explicit JSON null and an absent key both end up as null here, so callers cannot tell
        // them apart.
        return DistrictData(count, districts, info, status)
    }

    override fun toJson(writer: JsonWriter, data: DistrictData?) {
        // Only the outer value must be non-null; null fields go to the nullable adapters, and
        // whether their names appear in the output depends on the writer's serializeNulls setting.
        data ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("count")
        nullableStringAdapter.toJson(writer, data.count)

        writer.name("districts")
        nullableListOfDistrictAdapter.toJson(writer, data.districts)

        writer.name("info")
        nullableStringAdapter.toJson(writer, data.info)

        writer.name("status")
        nullableStringAdapter.toJson(writer, data.status)

        writer.endObject()
    }
}
