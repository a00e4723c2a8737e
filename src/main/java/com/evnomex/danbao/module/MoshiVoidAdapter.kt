/*
 * Moshi adapter for Void: reading skips whatever JSON value is present and yields null, and
 * writing always emits JSON null.
 */
package com.evnomex.danbao.module

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class MoshiVoidAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Void? {
        reader.skipValue()
        return null
    }

    @ToJson
    fun toJson(writer: JsonWriter, v: Void?) {
        writer.nullValue()
    }
}
