/*
 * Maps JSON objects to and from IncomeItemData with Moshi. fromJson matches each key against a
 * fixed name table and decodes its value with one of three shared adapters, for doubles, strings
 * or boxed ints, then builds the object after the closing brace. toJson writes all twelve keys in
 * a fixed order. No property is required, so any key may be absent or null, and the matching field
 * is then null.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IncomeItemDataJsonAdapter(moshi: Moshi) : JsonAdapter<IncomeItemData>() {
    /**
     * The index of each name is what selectName returns, so 0 is balance and 11 is userid, and the
     * when branches in fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "balance", 
        "createTime", 
        "fromTid", 
        "fromUid", 
        "id", 
        "incomeDate", 
        "incomeDesc", 
        "incomeMoney", 
        "incomeStatus", 
        "incomeType", 
        "updateTime", 
        "userid"
    )
    
    /**
     * The boxed Double type lets balance and incomeMoney accept JSON null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "balance")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "createTime")
    /**
     * This adapter serves fromUid, id, incomeStatus and userid, and a fractional number in any of
     * them fails the read.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "fromUid")

    /**
     * Capacity 36 is exact: 21 for the prefix, 14 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("IncomeItemData").append(')')
    }

    override fun fromJson(reader: JsonReader): IncomeItemData {
        reader.beginObject()
        
        var balance: Double? = null
        var createTime: String? = null
        var fromTid: String? = null
        var fromUid: Int? = null
        var id: Int? = null
        var incomeDate: String? = null
        var incomeDesc: String? = null
        var incomeMoney: Double? = null
        var incomeStatus: Int? = null
        var incomeType: String? = null
        var updateTime: String? = null
        var userid: Int? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // break parsing, and skipping the name first leaves the reader on the value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> balance = nullableDoubleAdapter.fromJson(reader)
                1 -> createTime = nullableStringAdapter.fromJson(reader)
                2 -> fromTid = nullableStringAdapter.fromJson(reader)
                3 -> fromUid = nullableIntAdapter.fromJson(reader)
                4 -> id = nullableIntAdapter.fromJson(reader)
                5 -> incomeDate = nullableStringAdapter.fromJson(reader)
                6 -> incomeDesc = nullableStringAdapter.fromJson(reader)
                7 -> incomeMoney = nullableDoubleAdapter.fromJson(reader)
                8 -> incomeStatus = nullableIntAdapter.fromJson(reader)
                9 -> incomeType = nullableStringAdapter.fromJson(reader)
                10 -> updateTime = nullableStringAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, including with an explicit null.
                11 -> userid = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        
        // No missing-property checks are needed, because every constructor parameter is nullable.
        return IncomeItemData(
            balance = balance,
            createTime = createTime,
            fromTid = fromTid,
            fromUid = fromUid,
            id = id,
            incomeDate = incomeDate,
            incomeDesc = incomeDesc,
            incomeMoney = incomeMoney,
            incomeStatus = incomeStatus,
            incomeType = incomeType,
            updateTime = updateTime,
            userid = userid
        )
    }

    override fun toJson(writer: JsonWriter, data: IncomeItemData?) {
        // A null object is refused rather than written as JSON null, so wrap this adapter with
        // nullSafe() to get that.
        data ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("balance")
        // Null fields pass through the nullable adapters, so whether they appear as null keys
        // depends on the writer's serializeNulls setting.
        nullableDoubleAdapter.toJson(writer, data.balance)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, data.createTime)
        writer.name("fromTid")
        nullableStringAdapter.toJson(writer, data.fromTid)
        writer.name("fromUid")
        nullableIntAdapter.toJson(writer, data.fromUid)
        writer.name("id")
        nullableIntAdapter.toJson(writer, data.id)
        writer.name("incomeDate")
        nullableStringAdapter.toJson(writer, data.incomeDate)
        writer.name("incomeDesc")
        nullableStringAdapter.toJson(writer, data.incomeDesc)
        writer.name("incomeMoney")
        nullableDoubleAdapter.toJson(writer, data.incomeMoney)
        writer.name("incomeStatus")
        nullableIntAdapter.toJson(writer, data.incomeStatus)
        writer.name("incomeType")
        nullableStringAdapter.toJson(writer, data.incomeType)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, data.updateTime)
        writer.name("userid")
        nullableIntAdapter.toJson(writer, data.userid)
        writer.endObject()
    }
}
