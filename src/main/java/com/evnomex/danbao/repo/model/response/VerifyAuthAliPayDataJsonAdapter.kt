/*
 * Converts VerifyAuthAliPayData to and from a JSON object with the keys appId and verifyId.
 * fromJson decodes both values through one shared String? adapter and records in a bit mask which
 * keys appeared. When both keys are present it calls the constructor directly; otherwise it calls
 * a defaults constructor found by reflection and caches it. toJson writes both keys in a fixed
 * order.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import androidx.compose.runtime.internal.StabilityInferred
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class VerifyAuthAliPayDataJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyAuthAliPayData>() {
  /**
   * Index 0 is appId and index 1 is verifyId; these indices select the branches in fromJson and
   * the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appId", "verifyId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appId")

  // Cached defaults constructor, looked up on first use.
  @Volatile
  private var constructorRef: Constructor<VerifyAuthAliPayData>? = null

  /**
   * 42 is the exact length of the result: 21 characters for the prefix, 20 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("VerifyAuthAliPayData").append(')') }

  override fun fromJson(reader: JsonReader): VerifyAuthAliPayData {
    var appId: String? = null
    var verifyId: String? = null
    // Bits 0 and 1 are cleared as appId and verifyId are read, and the other 30 bits stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          appId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          verifyId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // With both keys read, the mask is 0xFFFFFFFC, which is -4 as an Int. Example: a body with
    // only appId leaves mask0 at -2, so the defaults path runs.
    return if (mask0 == 0xfffffffc.toInt()) {
      VerifyAuthAliPayData(
        appId = appId,
        verifyId = verifyId
      )
    } else {
      // Looked up once with two String parameters, the Int mask and the marker type, then cached
      // in constructorRef for later calls.
      val localConstructor: Constructor<VerifyAuthAliPayData> = this.constructorRef ?:
          VerifyAuthAliPayData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
          also { this.constructorRef = it }
      // A set bit makes the matching parameter use its default. Since both defaults are null, a
      // missing key ends up as null on either path.
      localConstructor.newInstance(
        appId,
        verifyId,
        mask0,
        null
      )
    }
  }

  /**
   * Rejects a null value; otherwise writes both keys, appId first.
   */
  override fun toJson(writer: JsonWriter, value: VerifyAuthAliPayData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appId")
    nullableStringAdapter.toJson(writer, value.appId)
    writer.name("verifyId")
    nullableStringAdapter.toJson(writer, value.verifyId)
    writer.endObject()
  }
}
