/*
 * Contract for sources that return a map of key-value properties.
 */
package com.netease.yunxin.kit.corekit.report

interface EventPropertyProvider {

  fun provideProperties(): Map<String, Any?>
}
