/*
 * Event object that wraps one SystemMessage for notification subscribers.
 */
package cn.tallavik.elderly.library.data.model.event

import cn.tallavik.elderly.library.data.model.bean.SystemMessage

data class SystemNotificationEvent(
    val message: SystemMessage
)
