/*
 * Converts MemberPayResult to and from a JSON object, passing each field to an adapter obtained
 * from the Moshi instance. fromJson takes names in any order, fills locals that start as null, and
 * builds the result only after the object is closed. toJson names the three fields in a fixed
 * order and hands each value, even null, to that field's adapter.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MemberPayResultJsonAdapter(moshi: Moshi) :
  JsonAdapter<MemberPayResult>() {
  /**
   * The index of each name here is what selectName returns in fromJson: 0 is coinExchangePay, 1 is
   * payDetail and 2 is totalMoney, so reordering this list means changing the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coinExchangePay", "payDetail",
      "totalMoney")

  private val nullableCoinExchangePayAdapter: JsonAdapter<CoinExchangePay?> =
      moshi.adapter<CoinExchangePay?>(CoinExchangePay::class.java, emptySet(), "coinExchangePay")

  private val nullablePayDetailAdapter: JsonAdapter<PayDetail?> =
      moshi.adapter<PayDetail?>(PayDetail::class.java, emptySet(), "payDetail")

  /**
   * The boxed Double type lets a JSON null decode to null instead of failing.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "totalMoney")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MemberPayResult").append(')')
  }

  override fun fromJson(reader: JsonReader): MemberPayResult {
    var coinExchangePay: CoinExchangePay? = null
    var payDetail: PayDetail? = null
    var totalMoney: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name missing from the JSON leaves its field null, and a repeated name keeps the last
      // value read.
      when (reader.selectName(options)) {
        0 -> coinExchangePay = nullableCoinExchangePayAdapter.fromJson(reader)
        1 -> payDetail = nullablePayDetailAdapter.fromJson(reader)
        2 -> totalMoney = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MemberPayResult(
        coinExchangePay = coinExchangePay,
        payDetail = payDetail,
        totalMoney = totalMoney
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberPayResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coinExchangePay")
    nullableCoinExchangePayAdapter.toJson(writer, value_.coinExchangePay)
    writer.name("payDetail")
    nullablePayDetailAdapter.toJson(writer, value_.payDetail)
    writer.name("totalMoney")
    nullableDoubleAdapter.toJson(writer, value_.totalMoney)
    writer.endObject()
  }
}
