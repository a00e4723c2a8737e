/*
 * Contract for a reportable event: its id, priority and fields as a map.
 */
package com.netease.yunxin.kit.corekit.report

interface Event {

  val priority: EventPriority

  val eventId: String

  fun toMap(): Map<String, Any?>
}
