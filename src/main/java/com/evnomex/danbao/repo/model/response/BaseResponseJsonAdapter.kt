/*
 * Converts between JSON objects and BaseResponse<T>, where code and msg are required and data is
 * an optional payload of type T. While reading, it records whether data appeared by clearing a bit
 * in a mask. If data appeared, the ordinary constructor is called. Otherwise a constructor that
 * takes the mask fills in the declared default. That constructor is found by reflection when first
 * needed and cached in constructorRef for later reads.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class BaseResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<BaseResponse<T>>() {

    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
                "but received ${types.size}"
        }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "msg", "data")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "msg")

    /**
     * This adapter is resolved from the single type argument, so data is decoded as the caller's
     * T, and a JSON null gives null.
     */
    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
        moshi.adapter(types[0], emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<BaseResponse<T>>? = null

    /**
     * Capacity 34 is the exact length of the result: 21 characters of prefix, 12 of class name and
     * 1 parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BaseResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BaseResponse<T> {
        var code: Int? = null
        var msg: String? = null
        var data: T? = null
        // Bit 2 is cleared once "data" was read, so its default value is not applied
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("code", "code", reader)
                1 -> msg = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("msg", "msg", reader)
                2 -> {
                    data = nullableTNullableAnyAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                -1 -> reader.apply {
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()

        // Example: with data present, the mask becomes -1 and ~4 = -5, which equals ~4, so the
        // plain constructor runs; without data, the mask stays -1 and control falls through.
        if (mask == (1 shl 2).inv()) {
            return BaseResponse(
                code ?: throw missingProperty("code", "code", reader),
                msg ?: throw missingProperty("msg", "msg", reader),
                data
            )
        }

        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<BaseResponse<T>> = constructorRef
            ?: (BaseResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Any::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<BaseResponse<T>>).also { constructorRef = it }

        // Mask -1 has bit 2 set, so data takes its declared default of null; the final null fills
        // the marker slot.
        return localConstructor.newInstance(
            code ?: throw missingProperty("code", "code", reader),
            msg ?: throw missingProperty("msg", "msg", reader),
            data,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, response: BaseResponse<T>?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.apply {
            beginObject()
            name("code")
            intAdapter.toJson(this, response.code)
            name("msg")
            stringAdapter.toJson(this, response.msg)
            name("data")
            nullableTNullableAnyAdapter.toJson(this, response.data)
            endObject()
        }
    }
}
