/*
 * Reads and writes CoinExchangePay as a JSON object for Moshi. fromJson matches each key against
 * options by index, reads its value with one of three adapters shared per value type, skips
 * unknown keys and builds the object after endObject. toJson emits all six names in a fixed order.
 * Every field is nullable, so a missing or null key leaves that field null and nothing fails.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoinExchangePayJsonAdapter(moshi: Moshi) : JsonAdapter<CoinExchangePay>() {
  /**
   * Positions here are the when branch numbers in fromJson: coin is 0 and userid is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coin", "id", "money", "payId",
      "remark", "userid")

  /**
   * Boxed Integer adapter shared by coin, id, payId and userid, so JSON null reads back as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "coin")


  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "money")


  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "remark")


  /**
   * 37 is the exact length: 21 prefix characters, 15 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CoinExchangePay").append(')') }


  override fun fromJson(reader: JsonReader): CoinExchangePay {
    var coin: Int? = null
    var id: Int? = null
    var money: Double? = null
    var payId: Int? = null
    var remark: String? = null
    var userid: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> coin = nullableIntAdapter.fromJson(reader)
        1 -> id = nullableIntAdapter.fromJson(reader)
        // money uses the Double adapter, so a whole JSON number such as 12 reads as 12.0.
        2 -> money = nullableDoubleAdapter.fromJson(reader)
        3 -> payId = nullableIntAdapter.fromJson(reader)
        4 -> remark = nullableStringAdapter.fromJson(reader)
        5 -> userid = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CoinExchangePay(
        coin = coin,
        id = id,
        money = money,
        payId = payId,
        remark = remark,
        userid = userid
    )
  }


  /**
   * Null is rejected outright, so callers that may hold null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, pay: CoinExchangePay?) {
    if (pay == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("coin")
    nullableIntAdapter.toJson(writer, pay.coin)

    writer.name("id")
    nullableIntAdapter.toJson(writer, pay.id)

    writer.name("money")
    nullableDoubleAdapter.toJson(writer, pay.money)

    writer.name("payId")
    nullableIntAdapter.toJson(writer, pay.payId)

    writer.name("remark")
    nullableStringAdapter.toJson(writer, pay.remark)

    writer.name("userid")
    nullableIntAdapter.toJson(writer, pay.userid)

    writer.endObject()
  }
}
