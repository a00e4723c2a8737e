/*
 * Converts between JSON objects and BasePageResult<T>, which holds a page of T items plus paging
 * metadata. The constructor checks that it got exactly one type argument. It then looks up one
 * child adapter per field type, and builds the content adapter from List<T>. Reading walks the
 * object once, matches each name against a fixed option table by index and keeps each value in a
 * local. Afterwards empty, first, last, number and size must have been found, while the other
 * fields may stay null. Writing emits all eleven names in one fixed order.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Type

class BasePageResultJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<BasePageResult<T>>() {

    init {
        // types holds the concrete argument for T, and only its first element is used, by the
        // content list adapter.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
                "but received ${types.size}"
        }
    }

    /**
     * selectName returns a position in this list, so this order must match the numbered branches
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "content",
            "empty",
            "first",
            "last",
            "number",
            "numberOfElements",
            "pageable",
            "size",
            "sort",
            "totalElements",
            "totalPages",
        )

    private val nullableListOfTNullableAnyAdapter: JsonAdapter<List<T>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "content")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "empty")

    /**
     * number and size share this adapter; the third argument only names the field in error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "number")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "numberOfElements")

    private val nullablePageableAdapter: JsonAdapter<Pageable?> =
        moshi.adapter(Pageable::class.java, emptySet(), "pageable")

    private val nullableSortXAdapter: JsonAdapter<SortX?> =
        moshi.adapter(SortX::class.java, emptySet(), "sort")

    /**
     * Capacity 36 is the exact length of the result: 21 characters of prefix, 14 of class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BasePageResult").append(')')
    }

    override fun fromJson(reader: JsonReader): BasePageResult<T> {
        var content: List<T>? = null
        var empty: Boolean? = null
        var first: Boolean? = null
        var last: Boolean? = null
        var number: Int? = null
        var numberOfElements: Int? = null
        var pageable: Pageable? = null
        var size: Int? = null
        var sort: SortX? = null
        var totalElements: Int? = null
        var totalPages: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // content, numberOfElements, pageable, sort, totalElements and totalPages accept
                // JSON null and may also be absent.
                0 -> content = nullableListOfTNullableAnyAdapter.fromJson(reader)
                // An explicit null for a required field fails here with unexpectedNull, while an
                // absent one fails after the loop with missingProperty.
                1 -> empty = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("empty", "empty", reader)
                2 -> first = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("first", "first", reader)
                3 -> last = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("last", "last", reader)
                4 -> number = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("number", "number", reader)
                5 -> numberOfElements = nullableIntAdapter.fromJson(reader)
                6 -> pageable = nullablePageableAdapter.fromJson(reader)
                7 -> size = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("size", "size", reader)
                8 -> sort = nullableSortXAdapter.fromJson(reader)
                9 -> totalElements = nullableIntAdapter.fromJson(reader)
                10 -> totalPages = nullableIntAdapter.fromJson(reader)
                -1 -> reader.apply {
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()

        // A repeated key keeps its last value, because each branch overwrites the local.
        return BasePageResult(
            content,
            empty ?: throw missingProperty("empty", "empty", reader),
            first ?: throw missingProperty("first", "first", reader),
            last ?: throw missingProperty("last", "last", reader),
            number ?: throw missingProperty("number", "number", reader),
            numberOfElements,
            pageable,
            size ?: throw missingProperty("size", "size", reader),
            sort,
            totalElements,
            totalPages,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BasePageResult<T>?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Nullable fields are passed even when null; whether their names appear in the output
        // follows the writer's serializeNulls setting.
        writer.apply {
            beginObject()
            name("content"); nullableListOfTNullableAnyAdapter.toJson(this, value_.content)
            name("empty"); booleanAdapter.toJson(this, value_.empty)
            name("first"); booleanAdapter.toJson(this, value_.first)
            name("last"); booleanAdapter.toJson(this, value_.last)
            name("number"); intAdapter.toJson(this, value_.number)
            name("numberOfElements"); nullableIntAdapter.toJson(this, value_.numberOfElements)
            name("pageable"); nullablePageableAdapter.toJson(this, value_.pageable)
            name("size"); intAdapter.toJson(this, value_.size)
            name("sort"); nullableSortXAdapter.toJson(this, value_.sort)
            name("totalElements"); nullableIntAdapter.toJson(this, value_.totalElements)
            name("totalPages"); nullableIntAdapter.toJson(this, value_.totalPages)
            endObject()
        }
    }
}
