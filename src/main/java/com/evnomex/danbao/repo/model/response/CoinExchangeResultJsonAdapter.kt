/*
 * Converts CoinExchangeResult to and from a JSON object through Moshi. fromJson sends each known
 * key, by its options index, to either the shared boxed Int adapter or the adapter for the Set
 * type. It skips other keys and builds the result after endObject. toJson writes the four names
 * back in the same order. No field is required, so absent keys become null.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoinExchangeResultJsonAdapter(moshi: Moshi) : JsonAdapter<CoinExchangeResult>() {
  /**
   * Index order matters: fromJson branches 0 to 3 follow costCoin, exchangeMoney, myCoin and set.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("costCoin", "exchangeMoney", "myCoin",
      "set")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "costCoin")


  /**
   * Obtained from Moshi at construction, so an adapter for Set must be resolvable then or this
   * constructor fails.
   */
  private val nullableSetAdapter: JsonAdapter<Set?> = moshi.adapter(Set::class.java,
      emptySet(), "set")


  /**
   * 40 equals 21 prefix characters plus 18 for the class name plus the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CoinExchangeResult").append(')') }


  override fun fromJson(reader: JsonReader): CoinExchangeResult {
    var costCoin: Int? = null
    var exchangeMoney: Int? = null
    var myCoin: Int? = null
    var set: Set? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> costCoin = nullableIntAdapter.fromJson(reader)
        1 -> exchangeMoney = nullableIntAdapter.fromJson(reader)
        2 -> myCoin = nullableIntAdapter.fromJson(reader)
        3 -> set = nullableSetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CoinExchangeResult(
        costCoin = costCoin,
        exchangeMoney = exchangeMoney,
        myCoin = myCoin,
        set = set
    )
  }


  /**
   * A null result throws; null fields go to their adapters and, with Moshi's default writer
   * settings, are dropped along with their names.
   */
  override fun toJson(writer: JsonWriter, result: CoinExchangeResult?) {
    if (result == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("costCoin")
    nullableIntAdapter.toJson(writer, result.costCoin)

    writer.name("exchangeMoney")
    nullableIntAdapter.toJson(writer, result.exchangeMoney)

    writer.name("myCoin")
    nullableIntAdapter.toJson(writer, result.myCoin)

    writer.name("set")
    nullableSetAdapter.toJson(writer, result.set)

    writer.endObject()
  }
}
