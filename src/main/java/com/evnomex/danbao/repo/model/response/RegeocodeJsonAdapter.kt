/*
 * Converts a Regeocode to and from a JSON object with the keys addressComponent and
 * formatted_address. Each value goes through a field adapter that is taken from the Moshi instance
 * once, at construction. fromJson reads the keys in any order into locals and builds the object at
 * the end, while toJson writes both keys in a fixed order.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegeocodeJsonAdapter(moshi: Moshi) : JsonAdapter<Regeocode>() {
  /**
   * The position of each name is the number selectName returns, so addressComponent is 0 and
   * formatted_address is 1, which the when branches in fromJson depend on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressComponent", "formatted_address")

  private val nullableAddressComponentAdapter: JsonAdapter<AddressComponent> =
      moshi.adapter(AddressComponent::class.java, emptySet(), "addressComponent")

  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "formatted_address")

  /**
   * The capacity of 31 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 9 for
   * Regeocode and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Regeocode").append(')')
  }

  override fun fromJson(reader: JsonReader): Regeocode {
    // A key missing from the input leaves its property null, and a repeated key keeps the last
    // value read.
    var addressComponent: AddressComponent? = null
    var formatted_address: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> addressComponent = nullableAddressComponentAdapter.fromJson(reader)
        1 -> formatted_address = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Regeocode(
        addressComponent = addressComponent,
        formatted_address = formatted_address
    )
  }

  override fun toJson(writer: JsonWriter, regeocode: Regeocode?) {
    if (regeocode == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressComponent")
    nullableAddressComponentAdapter.toJson(writer, regeocode.addressComponent)
    writer.name("formatted_address")
    nullableStringAdapter.toJson(writer, regeocode.formatted_address)
    writer.endObject()
  }
}
