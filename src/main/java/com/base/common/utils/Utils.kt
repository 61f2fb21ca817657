package com.base.common.utils

/** The app's in-memory switches: whether IM message notifications are on (set by the message settings). */
object Utils {
    var isImNotifyEnabled = true
}
