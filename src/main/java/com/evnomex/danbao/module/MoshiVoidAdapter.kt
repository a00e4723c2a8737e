package com.evnomex.danbao.module

import G6.FromJson
import G6.JsonReader
import G6.JsonWriter
import G6.ToJson

class MoshiVoidAdapter {
    /**
     * Skips the value to keep the reader aligned; Void has no instances, so this returns null.
     */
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
