/*
 * Reads and writes one District JSON object using the same pattern as the DistrictData adapter,
 * which hands each element of its districts list to the adapter Moshi resolves for District. Four
 * string fields share one nullable string adapter. The districts list is delegated to a list
 * adapter for DistrictX, so decoding recurses one level deeper. Both delegate adapters are built
 * in the constructor, so a Moshi instance that cannot supply them fails there rather than on the
 * first call.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DistrictJsonAdapter(moshi: Moshi) : JsonAdapter<District>() {
    /**
     * Position in this table is the branch number in fromJson: adcode is 0, center 1, districts 2,
     * level 3 and name 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adcode", "center", "districts", "level", "name")
    /**
     * Shared by adcode, center, level and name; a JSON null yields null instead of an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "adcode")
    private val nullableListOfDistrictXAdapter: JsonAdapter<List<DistrictX>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DistrictX::class.java),
        emptySet(), "districts"
    )

    override fun toString(): String {
        // Capacity 30 equals the result's length: 21 for the prefix, 8 for the class name and 1
        // for the parenthesis.
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("District").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): District {
        reader.beginObject()

        var adcode: String? = null
        var center: String? = null
        var districts: List<DistrictX>? = null
        var level: String? = null
        var name: String? = null
        // Each recognised key assigns its local, so the last occurrence of a duplicated key wins
        // and absent keys stay null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> adcode = nullableStringAdapter.fromJson(reader)
                1 -> center = nullableStringAdapter.fromJson(reader)
                // Nested entries are parsed here by the DistrictX adapter, consuming the whole
                // array before the loop reads the next key.
                2 -> districts = nullableListOfDistrictXAdapter.fromJson(reader)
                3 -> level = nullableStringAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Construction cannot fail on missing data because every constructor parameter is
        // nullable.
        return District(adcode, center, districts, level, name)
    }

    override fun toJson(writer: JsonWriter, value: District?) {
        // A null District is rejected outright, while null fields inside it are still written
        // through the nullable delegates.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("adcode")
        nullableStringAdapter.toJson(writer, value.adcode)

        writer.name("center")
        nullableStringAdapter.toJson(writer, value.center)

        writer.name("districts")
        nullableListOfDistrictXAdapter.toJson(writer, value.districts)

        writer.name("level")
        nullableStringAdapter.toJson(writer, value.level)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.endObject()
    }
}
