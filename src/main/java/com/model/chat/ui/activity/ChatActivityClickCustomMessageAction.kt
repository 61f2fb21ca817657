/*
 * Adds a new PendingEvent.Item to PendingEvents.events when invoked, unless the message equals
 * CommonUtils.customType.
 */
package com.model.chat.ui.activity

import com.base.common.utils.CommonUtils
import pending.PendingEvent
import pending.PendingEvents

internal class ChatActivityClickCustomMessageAction(
    private val message: String
) : () -> Unit {

    override fun invoke() {
        if (CommonUtils.customType != message) {
            PendingEvents.events.add(PendingEvent.Item())
        }
    }

}
