/*
 * Immutable view of the activity center: activities, participations keyed by string, load and demo
 * flags, and one reference time.
 */
package com.model.activity.data

data class ActivityCenterSnapshot(
    val activities: List<CenterActivity> = emptyList(),
    val participations: Map<String, ActivityParticipation> = emptyMap(),
    val loading: Boolean = true,
    val loadFailed: Boolean = false,
    val demo: Boolean = true,
    val now: Long = System.currentTimeMillis()
)
