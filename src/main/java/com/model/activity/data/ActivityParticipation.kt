/*
 * Per-activity user state; registration is inferred only from a non-null timestamp.
 */
package com.model.activity.data

data class ActivityParticipation(
    val activityId: String,
    val registeredAt: Long? = null,
    val saved: Boolean = false,
    val reminder: Boolean = false,
    val rulesVersion: String? = null
) {
    val isRegistered: Boolean get() = registeredAt != null
}
