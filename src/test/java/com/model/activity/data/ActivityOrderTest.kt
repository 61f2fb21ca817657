/*
 * Pins the phase rule of CenterActivity and the list's comparator chain against a fixed clock, so
 * no result depends on the real time. Every activity comes from one helper that lasts an hour,
 * closes registration ten minutes before its start and has room for ten.
 */
package com.model.activity.data

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * An activity's phase follows cancellation, then its times, then its capacity; the list shows
 * live activities first, upcoming ones by start time, then cancelled, then ended ones.
 */
class ActivityOrderTest {

    private val now = 1_000_000_000L
    private val hour = 3_600_000L

    /**
     * startsIn is measured from now and may be negative; for example hour / 12 starts 5 minutes
     * ahead, and its registration closed 5 minutes ago (5 minus 10 minutes).
     */
    private fun activity(id: String, startsIn: Long, participants: Int = 0, cancelled: Boolean = false) = CenterActivity(
        id = id, title = id, description = "", category = ActivityCategory.CHAT,
        startsAt = now + startsIn, endsAt = now + startsIn + hour, registrationClosesAt = now + startsIn - hour / 6,
        capacity = 10, participants = participants, cancelled = cancelled,
    )

    @Test
    fun phaseFollowsCancellationTimeAndCapacity() {
        assertEquals(ActivityPhase.CANCELLED, activity("a", -hour / 2, cancelled = true).phaseAt(now))
        // This one started half an hour ago and is full, yet it reads LIVE, so time is judged
        // before capacity.
        assertEquals(ActivityPhase.LIVE, activity("b", -hour / 2, participants = 10).phaseAt(now))
        assertEquals(ActivityPhase.ENDED, activity("c", -2 * hour).phaseAt(now))
        // Registration has closed here too, so a full activity reports FULL ahead of
        // REGISTRATION_CLOSED.
        assertEquals(ActivityPhase.FULL, activity("d", hour / 12, participants = 10).phaseAt(now))
        assertEquals(ActivityPhase.REGISTRATION_CLOSED, activity("e", hour / 12).phaseAt(now))
        assertEquals(ActivityPhase.OPEN, activity("f", hour).phaseAt(now))
    }

    @Test
    fun listShowsLiveThenUpcomingThenCancelledThenEnded() {
        val snapshot = ActivityCenterSnapshot(now = now)
        val activities = listOf(
            activity("ended", -2 * hour),
            activity("cancelled", hour, cancelled = true),
            activity("later", 2 * hour),
            activity("full", hour, participants = 10),
            activity("sooner", hour),
            activity("live", -hour / 2),
        )
        // full and sooner share a status and a start time, so only the id breaks their tie, and
        // full sorts first.
        val sorted = activities.sortedWith(ThenByIdComparator(ThenByStartsAtComparator(StatusOrderComparator(snapshot))))
        assertEquals(listOf("live", "full", "sooner", "later", "cancelled", "ended"), sorted.map { it.id })
    }
}
