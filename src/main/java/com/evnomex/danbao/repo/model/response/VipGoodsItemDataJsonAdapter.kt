/*
 * Converts VipGoodsItemData to and from JSON objects with Moshi. fromJson reads keys in any order
 * into local nullable holders, matching each name by its index in options, and then builds the
 * data class. toJson writes all eleven fields in a fixed order and hands null values to the
 * nullable delegate adapters. The delegates are resolved once from the Moshi instance at
 * construction and serve both directions.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VipGoodsItemDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VipGoodsItemData>() {
  /**
   * Each index here must match a when branch in fromJson. selectName returns the position of the
   * name, so "id" gives 7 and "price" gives 9, and it returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createTime", "discount",
      "goodsName", "goodsNum", "name", "goodsType", "hasDiscount", "id", "originalPrice", "price",
      "updateTime")

  /**
   * One delegate serves every optional text field: createTime, discount, goodsName, name,
   * originalPrice and updateTime.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createTime")

  /**
   * The boxed Int type lets goodsNum and goodsType hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "goodsNum")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasDiscount")

  /**
   * Primitive Int and non-null String delegates back the two required fields, id and price.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "price")

  /**
   * The capacity 38 fits the label exactly: 21 characters for the prefix, 16 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VipGoodsItemData").append(')') }

  public override fun fromJson(reader: JsonReader): VipGoodsItemData {
    // Every holder starts as null, so after the loop an unread key is still null. A duplicate key
    // overwrites the earlier value.
    var createTime: String? = null
    var discount: String? = null
    var goodsName: String? = null
    var goodsNum: Int? = null
    var name: String? = null
    var goodsType: Int? = null
    var hasDiscount: Boolean? = null
    var id: Int? = null
    var originalPrice: String? = null
    var price: String? = null
    var updateTime: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched names give -1 and go to the skip branch, so extra fields from the server don't
      // break parsing.
      when (reader.selectName(options)) {
        0 -> createTime = nullableStringAdapter.fromJson(reader)
        1 -> discount = nullableStringAdapter.fromJson(reader)
        2 -> goodsName = nullableStringAdapter.fromJson(reader)
        3 -> goodsNum = nullableIntAdapter.fromJson(reader)
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> goodsType = nullableIntAdapter.fromJson(reader)
        6 -> hasDiscount = nullableBooleanAdapter.fromJson(reader)
        // If the delegate yields null for id, or for price below, unexpectedNull is thrown at
        // once, before the missing-key check after the loop.
        7 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        8 -> originalPrice = nullableStringAdapter.fromJson(reader)
        9 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        10 -> updateTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the reader
          // lands on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required keys are checked only here. If "id" or "price" never appeared, missingProperty
    // throws. Optional fields pass through as null.
    return VipGoodsItemData(
        createTime = createTime,
        discount = discount,
        goodsName = goodsName,
        goodsNum = goodsNum,
        name = name,
        goodsType = goodsType,
        hasDiscount = hasDiscount,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        originalPrice = originalPrice,
        price = price ?: throw Util.missingProperty("price", "price", reader),
        updateTime = updateTime
    )
  }

  /**
   * Fields are written in declaration order, whatever order they were read in. A null top-level
   * value is rejected instead of written.
   */
  public override fun toJson(writer: JsonWriter, value_: VipGoodsItemData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, value_.createTime)
    writer.name("discount")
    nullableStringAdapter.toJson(writer, value_.discount)
    writer.name("goodsName")
    nullableStringAdapter.toJson(writer, value_.goodsName)
    writer.name("goodsNum")
    nullableIntAdapter.toJson(writer, value_.goodsNum)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("goodsType")
    nullableIntAdapter.toJson(writer, value_.goodsType)
    writer.name("hasDiscount")
    nullableBooleanAdapter.toJson(writer, value_.hasDiscount)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("originalPrice")
    nullableStringAdapter.toJson(writer, value_.originalPrice)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("updateTime")
    nullableStringAdapter.toJson(writer, value_.updateTime)
    writer.endObject()
  }
}
