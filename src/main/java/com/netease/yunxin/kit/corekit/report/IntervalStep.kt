/*
 * One named step of an interval event, whose map adds the step name.
 */
package com.netease.yunxin.kit.corekit.report

class IntervalStep(val name: String) : TimeConsumingOperation() {

  override fun toMap(): MutableMap<String, Any?> {
    val map = super.toMap()
    map["step"] = name
    return map
  }
}
