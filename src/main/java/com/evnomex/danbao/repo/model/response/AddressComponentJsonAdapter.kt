/*
 * Converts between JSON objects and AddressComponent, matching fields by name. Reading matches
 * each key against a name table, keeps the values in locals, and builds the object only after the
 * closing brace. Writing emits all eight fields in a fixed order. One string adapter, fetched from
 * the Moshi instance at construction, serves every field in both directions.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressComponent>() {

    /**
     * The key order here fixes the indexes that the when branches in fromJson use, so reordering
     * one means reordering the other.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("adcode", "city", "citycode", "country", "district", "province", "towncode", "township")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "adcode")

    /**
     * Capacity 38 is the exact length of the result: 21 characters for the prefix, 16 for the
     * class name and 1 for the bracket.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AddressComponent").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressComponent {
        // Every local starts as null, so a key missing from the JSON leaves that property null. If
        // a key repeats, the last value wins.
        var adcode: String? = null
        var city: String? = null
        var citycode: String? = null
        var country: String? = null
        var district: String? = null
        var province: String? = null
        var towncode: String? = null
        var township: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when it matches none; for
            // example, "street" gives -1 and "city" gives 1.
            when (reader.selectName(options)) {
                0 -> adcode = nullableStringAdapter.fromJson(reader)
                1 -> city = nullableStringAdapter.fromJson(reader)
                2 -> citycode = nullableStringAdapter.fromJson(reader)
                3 -> country = nullableStringAdapter.fromJson(reader)
                4 -> district = nullableStringAdapter.fromJson(reader)
                5 -> province = nullableStringAdapter.fromJson(reader)
                6 -> towncode = nullableStringAdapter.fromJson(reader)
                7 -> township = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddressComponent(
            adcode = adcode,
            city = city,
            citycode = citycode,
            country = country,
            district = district,
            province = province,
            towncode = towncode,
            township = township
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are written, nulls included, but whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("adcode")
        nullableStringAdapter.toJson(writer, value_.adcode)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("citycode")
        nullableStringAdapter.toJson(writer, value_.citycode)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("district")
        nullableStringAdapter.toJson(writer, value_.district)
        writer.name("province")
        nullableStringAdapter.toJson(writer, value_.province)
        writer.name("towncode")
        nullableStringAdapter.toJson(writer, value_.towncode)
        writer.name("township")
        nullableStringAdapter.toJson(writer, value_.township)
        writer.endObject()
    }
}
