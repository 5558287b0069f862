/*
 * Event that carries a list of AitInfo records together with an AitEventType, which defaults to
 * Arrive.
 */
package com.netease.yunxin.kit.corekit.im2.custom

import com.netease.yunxin.kit.corekit.event.BaseEvent

class AitEvent(val eventType: AitEventType? = AitEventType.Arrive) : BaseEvent() {
    /**
     * Stays null until a sender assigns it, so listeners must handle a missing list.
     */
    var aitInfoList: List<AitInfo>? = null
    override fun getType(): String {
        return "AitEvent"
    }
    enum class AitEventType {
        Arrive,
        Load,
        Clear
    }
}
