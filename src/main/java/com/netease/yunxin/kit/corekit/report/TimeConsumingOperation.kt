/*
 * Records one timed operation: the start is taken when the object is built, and the first
 * setResult fixes the code, message, request id, server cost, end time and duration. Duration
 * comes from elapsedRealtime, which is unaffected by wall-clock changes, while the start and end
 * timestamps use wall-clock time. Extra parameters are kept in insertion order, and toMap flattens
 * everything into a map for reporting.
 */
package com.netease.yunxin.kit.corekit.report

import android.os.SystemClock

/**
 * Time operation
 */
abstract class TimeConsumingOperation {

    // for timestamp calculation
    private val startTime = System.currentTimeMillis()
    /**
     * The monotonic counterpart of startTime, used only to compute duration.
     */
    private var startElapsedRealtime = SystemClock.elapsedRealtime()
    /**
     * Zero means no result yet; setResult checks this value so that later calls are ignored.
     */
    private var endTime: Long = 0
    private var duration: Long = 0
    private var code = 0
    private var msg: String? = null
    private var requestId: String? = null
    private var serverCost: Long = 0
    private val params: MutableMap<String, Any> = LinkedHashMap()

    open fun setResult(
        code: Int,
        message: String? = null,
        requestId: String? = null,
        serverCost: Long = 0
    ): TimeConsumingOperation {
        // Only the first call counts; for example, setResult(0) followed by setResult(500) keeps
        // code 0 and the first end time.
        if (endTime == 0L) {
            this.code = code
            msg = message
            this.requestId = requestId
            this.serverCost = serverCost
            endTime = System.currentTimeMillis()
            duration = SystemClock.elapsedRealtime() - startElapsedRealtime
        }
        return this
    }

    fun addParam(key: String, value: Any?): TimeConsumingOperation {
        // Null values are dropped, and an existing value stored under that key is left as it is.
        if (value != null) {
            params[key] = value
        }
        return this
    }

    fun removeParam(key: String): TimeConsumingOperation {
        params.remove(key)
        return this
    }

    fun setParams(params: Map<String, Any>): TimeConsumingOperation {
        // Replaces the current parameters instead of merging with them.
        this.params.clear()
        this.params.putAll(params)
        return this
    }

    open fun toMap(): MutableMap<String, Any> {
        val eventMap: MutableMap<String, Any> = LinkedHashMap()
        // timeStamp and startTime carry the same wall-clock value.
        eventMap["timeStamp"] = startTime
        eventMap["startTime"] = startTime
        // endTime and duration stay 0 if setResult was never called.
        eventMap["endTime"] = endTime
        eventMap["duration"] = duration
        eventMap["code"] = code
        putIfNotNull(eventMap, "message", msg)
        putIfNotNull(eventMap, "requestId", requestId)
        // A zero serverCost is left out, and so is an empty params map.
        if (serverCost != 0L) {
            eventMap["serverCost"] = serverCost
        }
        if (params.isNotEmpty()) {
            // Stores the live map rather than a copy, so later addParam calls also show up in a
            // map that was already returned.
            eventMap["params"] = params
        }
        return eventMap
    }
}
