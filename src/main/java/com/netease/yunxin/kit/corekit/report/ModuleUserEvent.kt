/*
 * Wraps another event with module info, a user id and the network type, taking its id and priority
 * from the wrapped event.
 */
package com.netease.yunxin.kit.corekit.report

class ModuleUserEvent(val moduleInfo: ModuleInfo, private val userId: String?, private val event: Event) : Event {
  /**
   * Read once when the wrapper is created, not when toMap runs.
   */
  private val networkType = NetworkTypeProvider.getNetworkType()

  fun getAppKey() = moduleInfo.appKey

  override val eventId: String
    get() = event.eventId

  override val priority: EventPriority
    get() = event.priority

  override fun toMap(): Map<String, Any?> {
    return buildMap<String, Any?> {
      putIfNotEmpty("userId", userId)
      put("networkType", networkType)
      putAll(event.toMap())
      putAll(moduleInfo.toMap())
    }
  }
}
