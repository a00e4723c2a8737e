/*
 * Converts StartWxPayData to and from JSON by handing each field to an adapter that the given
 * Moshi supplies for its type. fromJson gathers the four known keys into locals and drops any
 * other key. It builds the object only after the closing brace, so absent keys stay null. toJson
 * writes the four names in a fixed order.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StartWxPayDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StartWxPayData>() {
  /**
   * The index order must match the when branches in fromJson: 0 needRealPay, 1 orderStr, 2
   * tradeNo, 3 wxAppPayParams.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("needRealPay", "orderStr",
      "tradeNo", "wxAppPayParams")

  /**
   * javaObjectType asks for the boxed Boolean so that null can be read and written.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "needRealPay")

  /**
   * orderStr and tradeNo share this adapter because both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orderStr")

  private val nullableWxAppPayParamsAdapter: JsonAdapter<WxAppPayParams?> =
      moshi.adapter(WxAppPayParams::class.java, emptySet(), "wxAppPayParams")

  /**
   * The capacity of 36 is the exact length: 21 prefix characters, 14 for the class name and 1 for
   * the bracket.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("StartWxPayData").append(')') }

  override fun fromJson(reader: JsonReader): StartWxPayData {
    var needRealPay: Boolean? = null
    var orderStr: String? = null
    var tradeNo: String? = null
    var wxAppPayParams: WxAppPayParams? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for any name not in options, and a repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> needRealPay = nullableBooleanAdapter.fromJson(reader)
        1 -> orderStr = nullableStringAdapter.fromJson(reader)
        2 -> tradeNo = nullableStringAdapter.fromJson(reader)
        3 -> wxAppPayParams = nullableWxAppPayParamsAdapter.fromJson(reader)
        -1 -> {
          // The name and then its whole value must both be skipped to move on to the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StartWxPayData(
        needRealPay = needRealPay,
        orderStr = orderStr,
        tradeNo = tradeNo,
        wxAppPayParams = wxAppPayParams
    )
  }

  /**
   * A null value throws here, so callers that need null output must wrap the adapter in
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: StartWxPayData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("needRealPay")
    nullableBooleanAdapter.toJson(writer, value_.needRealPay)
    writer.name("orderStr")
    nullableStringAdapter.toJson(writer, value_.orderStr)
    writer.name("tradeNo")
    nullableStringAdapter.toJson(writer, value_.tradeNo)
    writer.name("wxAppPayParams")
    nullableWxAppPayParamsAdapter.toJson(writer, value_.wxAppPayParams)
    writer.endObject()
  }
}
