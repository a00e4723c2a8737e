package com.netease.yunxin.kit.corekit.report

/**
 * Log report strategy
 *
 * @property enabled Whether log reporting is enabled
 * @property lowPriorityEnabled Whether low-priority log reporting is enabled
 * @property normalPriorityEnabled Whether normal-priority log reporting is enabled
 * @property highPriorityEnabled Whether high-priority log reporting is enabled
 * @property blacklist A list of blacklisted log collections
 * @property whitelist Log Collection whitelist
 */
data class Strategy(
    val enabled: Boolean,
    val lowPriorityEnabled: Boolean = false,
    val normalPriorityEnabled: Boolean = false,
    val highPriorityEnabled: Boolean = false,
    val blacklist: List<String> = emptyList(),
    val whitelist: List<String> = emptyList(),
) {

    /**
     * A component listed here is excluded regardless of the whitelist.
     */
    fun inBlacklist(component: String) = blacklist.isNotEmpty() && blacklist.contains(component)

    /**
     * An empty whitelist allows every component. A non-empty one allows only the listed
     * components.
     */
    fun inWhitelist(component: String) = whitelist.isEmpty() || whitelist.contains(component)
}
