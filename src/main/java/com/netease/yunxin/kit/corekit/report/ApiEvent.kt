/*
 * Records one API call as a report event. The start time is stamped at construction, callers chain
 * parameter and id setters, and setResult stamps the end time and duration. toMap flattens
 * everything into one map, leaves out null optional fields and stores the params as a single
 * string.
 */
package com.netease.yunxin.kit.corekit.report

import com.google.gson.Gson

class ApiEvent(private val methodName: String) : Event {
  private val startTime = System.currentTimeMillis()
  private var endTime = 0L
  private var duration = 0L
  private val params: MutableMap<String, Any?> = mutableMapOf()
  private var msg: String? = null
  private var code: Int = 0
  private var privateParams: String? = null

  private var id1: String? = null
  private var id2: String? = null
  private var userId: String? = null
  private var extension: String? = null

  /**
   * Null values are dropped instead of stored, so an existing key keeps its earlier value.
   */
  fun addParam(key: String, value: Any?): ApiEvent {
    if (value != null) {
      params[key] = value
    }
    return this
  }

  /**
   * Replaces all collected params and, unlike addParam, keeps null values.
   */
  fun setParams(params: Map<String, Any?>): ApiEvent {
    this.params.clear()
    this.params.putAll(params)
    return this
  }

  /**
   * Calling this again recomputes duration from the same startTime; e.g. a start of 1000 and a
   * result at 1250 give a duration of 250.
   */
  fun setResult(code: Int, message: String? = null): ApiEvent {
    this.code = code
    this.msg = message
    endTime = System.currentTimeMillis()
    duration = endTime - startTime
    return this
  }

  override val priority: EventPriority = EventPriority.NORMAL

  override val eventId: String = "XKit_API_Event"

  override fun toMap(): Map<String, Any?> {
    return mutableMapOf<String, Any?>().apply {
      this["code"] = code
      this["startTime"] = startTime
      this["endTime"] = endTime
      this["duration"] = duration
      this["timeStamp"] = startTime
      this["methodName"] = methodName

      putIfNotNull("userId", userId)
      putIfNotNull("id1", id1)
      putIfNotNull("id2", id2)
      putIfNotNull("extension", extension)
      putIfNotNull("message", msg)

      // Forced params take precedence over the collected ones
      if (privateParams.isNullOrEmpty()) {
        // An empty map leaves the params key out; otherwise the map becomes a JSON string through
        // Gson.
        if (params.isNotEmpty()) {
          this["params"] = Gson().toJson(params)
        }
      } else {
        this["params"] = privateParams!!
      }
    }
  }

  fun setExtension(extension: String?) {
    this.extension = extension
  }

  fun setId1(id1: String?) {
    this.id1 = id1
  }

  fun setId2(id2: String?) {
    this.id2 = id2
  }

  fun setParamsForce(params: String) {
    this.privateParams = params
  }

  fun setUserId(userId: String?) {
    this.userId = userId
  }
}
