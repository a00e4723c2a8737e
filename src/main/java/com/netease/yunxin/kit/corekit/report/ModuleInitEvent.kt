/*
 * Builds an init report from module info, stamped with the current time on each toMap call.
 */
package com.netease.yunxin.kit.corekit.report

class ModuleInitEvent(private val defaultAppKey: String, private val moduleInfo: ModuleInfo) :
    Event {
    override val eventId: String
        get() = "init"
    override val priority: EventPriority
        get() = EventPriority.NORMAL

    override fun toMap(): Map<String, Any?> {
        return buildMap<String, Any?> {
            // Keys put after this override any that moduleInfo's map has with the same name; a
            // null or empty module app key falls back to the default.
            putAll(moduleInfo.toMap())
            val appKey = moduleInfo.appKey
            put("appKey", if (appKey.isNullOrEmpty()) defaultAppKey else appKey)
            put("reportType", "init")
            put("platform", "Android")
            put("timeStamp", System.currentTimeMillis())
        }
    }
}
