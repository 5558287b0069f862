/*
 * Times an operation as ordered named steps, reporting each step with its insertion index under
 * "steps" next to the base timing fields.
 */
package com.netease.yunxin.kit.corekit.report

class IntervalEvent(
  override val eventId: String,
  override val priority: EventPriority = EventPriority.NORMAL
) : TimeConsumingOperation(), Event{

  private var steps: LinkedHashMap<String,IntervalStep> = LinkedHashMap()

  fun beginStep(name : String) : IntervalStep {
    // A repeated name returns the existing step without moving it, since LinkedHashMap keeps
    // first-insertion order, so the current step stays the latest created.
    if (steps.containsKey(name)) {
      return steps[name]!!
    }
    val step = IntervalStep( name )
    steps[name] = step
    return step
  }

  fun currentStep() : IntervalStep? {
    return steps.values.lastOrNull()
  }

  fun getStep(name: String) : IntervalStep? {
    return steps[name]
  }

  override fun setResult(
    code: Int,
    msg: String?,
    extension: String?,
    duration: Long
  ): TimeConsumingOperation {
    // The result also closes the latest created step, e.g. after steps "a" then "b" it goes to
    // "b".
    currentStep()?.setResult(code, msg, extension,duration)
    return super.setResult(code, msg, extension, duration)
  }

  override fun toMap(): MutableMap<String, Any> {
    val map = super.toMap()
    if (steps.isNotEmpty()) {
      map["steps"] = steps.values
        .mapIndexed {index, step -> step.toMap().apply { this["index"] = index } }.toList()
    }
    return map
  }
}
