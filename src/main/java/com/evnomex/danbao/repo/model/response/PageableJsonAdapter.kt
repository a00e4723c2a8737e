/*
 * Converts Pageable to and from a JSON object using three shared field adapters from Moshi: one
 * for Int, one for Boolean and one for SortX. fromJson walks the object's names, routes each
 * matched index to its adapter and builds Pageable after endObject. toJson names all six fields in
 * declaration order and hands each value, even null, to its adapter.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PageableJsonAdapter(moshi: Moshi) :
  JsonAdapter<Pageable>() {
  /**
   * Positions 0 to 5 in this list are the indexes matched in fromJson, so reordering one requires
   * changing the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offset", "pageNumber",
      "pageSize", "paged", "sort", "unpaged")

  /**
   * The boxed Int type lets a JSON null decode to null rather than fail. The same adapter serves
   * offset, pageNumber and pageSize.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "offset")

  /**
   * Shared by paged and unpaged.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "paged")

  private val nullableSortXAdapter: JsonAdapter<SortX?> = moshi.adapter<SortX?>(SortX::class.java,
      emptySet(), "sort")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Pageable").append(')')
  }

  override fun fromJson(reader: JsonReader): Pageable {
    var offset: Int? = null
    var pageNumber: Int? = null
    var pageSize: Int? = null
    var paged: Boolean? = null
    var sort: SortX? = null
    var unpaged: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"pageNumber":2,"extra":1} gives pageNumber 2, with extra skipped and every
        // other field null.
        0 -> offset = nullableIntAdapter.fromJson(reader)
        1 -> pageNumber = nullableIntAdapter.fromJson(reader)
        2 -> pageSize = nullableIntAdapter.fromJson(reader)
        3 -> paged = nullableBooleanAdapter.fromJson(reader)
        4 -> sort = nullableSortXAdapter.fromJson(reader)
        5 -> unpaged = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Pageable(
        offset = offset,
        pageNumber = pageNumber,
        pageSize = pageSize,
        paged = paged,
        sort = sort,
        unpaged = unpaged
    )
  }

  override fun toJson(writer: JsonWriter, value_: Pageable?) {
    // A null argument throws, so this method never writes a JSON null for the whole object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offset")
    nullableIntAdapter.toJson(writer, value_.offset)
    writer.name("pageNumber")
    nullableIntAdapter.toJson(writer, value_.pageNumber)
    writer.name("pageSize")
    nullableIntAdapter.toJson(writer, value_.pageSize)
    writer.name("paged")
    nullableBooleanAdapter.toJson(writer, value_.paged)
    writer.name("sort")
    nullableSortXAdapter.toJson(writer, value_.sort)
    writer.name("unpaged")
    nullableBooleanAdapter.toJson(writer, value_.unpaged)
    writer.endObject()
  }
}
