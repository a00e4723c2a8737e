/*
 * Reads and writes the innermost district JSON object with the same key-matching loop as the
 * District adapter. Five string fields share one nullable string adapter. The nested districts
 * array is typed only as a list of Any, so its contents are passed through as generic JSON values
 * instead of another model class. toJson emits the six keys in the fixed order of the options
 * table.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DistrictXJsonAdapter(moshi: Moshi) : JsonAdapter<DistrictX>() {
    /**
     * Six names map to branch indices 0 through 5 in fromJson; keys outside this table yield -1
     * and are skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("adcode", "center", "citycode", "districts", "level", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "adcode")
    /**
     * With Any as the element type, Moshi's built-in object adapter decodes each element into
     * plain maps, lists, strings, doubles, booleans or null, so numbers inside come back as
     * Double.
     */
    private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Any::class.java),
        emptySet(), "districts"
    )

    override fun toString(): String {
        // Capacity 31 matches the result exactly: 21 prefix characters, 9 for the class name and 1
        // for the parenthesis.
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("DistrictX").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): DistrictX {
        reader.beginObject()

        var adcode: String? = null
        var center: String? = null
        var citycode: String? = null
        var districts: List<Any?>? = null
        var level: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            // Unmatched keys are skipped together with their whole value, even a nested object or
            // array, so unexpected fields never abort the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> adcode = nullableStringAdapter.fromJson(reader)
                1 -> center = nullableStringAdapter.fromJson(reader)
                2 -> citycode = nullableStringAdapter.fromJson(reader)
                // A JSON array such as [] gives an empty list, while null or a missing key leaves
                // the field null.
                3 -> districts = nullableListOfNullableAnyAdapter.fromJson(reader)
                4 -> level = nullableStringAdapter.fromJson(reader)
                5 -> name = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // All six fields are nullable, so an empty object {} still produces a DistrictX whose
        // fields are all null.
        return DistrictX(adcode, center, citycode, districts, level, name)
    }

    override fun toJson(writer: JsonWriter, value: DistrictX?) {
        // Throws for a null DistrictX itself; only its fields may be null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("adcode")
        nullableStringAdapter.toJson(writer, value.adcode)

        writer.name("center")
        nullableStringAdapter.toJson(writer, value.center)

        writer.name("citycode")
        nullableStringAdapter.toJson(writer, value.citycode)

        writer.name("districts")
        // Generic values are written back through the same object adapter, so maps and lists
        // round-trip as JSON objects and arrays.
        nullableListOfNullableAnyAdapter.toJson(writer, value.districts)

        writer.name("level")
        nullableStringAdapter.toJson(writer, value.level)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.endObject()
    }
}
