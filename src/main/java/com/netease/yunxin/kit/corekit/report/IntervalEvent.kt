/*
 * Times an operation made of named steps, kept in the order they were first begun. A result set on
 * the event is also set on the latest step. toMap adds every step's map, tagged with its position,
 * as a steps list.
 */
package com.netease.yunxin.kit.corekit.report

class IntervalEvent(override val eventId: String, override val priority: EventPriority = EventPriority.NORMAL) : TimeConsumingOperation(), Event {

  private val steps: LinkedHashMap<String, IntervalStep> = linkedMapOf()

  fun beginStep(name: String): IntervalStep {
    // A name that was already begun returns the existing step and keeps its position instead of
    // making a new one.
    steps[name]?.let { return it }
    val step = IntervalStep(name)
    steps[name] = step
    return step
  }

  fun currentStep(): IntervalStep? {
    return steps.values.lastOrNull()
  }

  fun getStep(name: String): IntervalStep? {
    return steps[name]
  }

  override fun setResult(code: Int, message: String?, requestId: String?, serverCost: Long): TimeConsumingOperation {
    currentStep()?.setResult(code, message, requestId, serverCost)
    return super.setResult(code, message, requestId, serverCost)
  }

  override fun toMap(): MutableMap<String, Any?> {
    val map = super.toMap()
    if (steps.values.isNotEmpty()) {
      val list = steps.values.mapIndexed { index, step ->
        step.toMap().apply {
          this["index"] = index
        }
      }
      map["steps"] = list
    }
    return map
  }
}
