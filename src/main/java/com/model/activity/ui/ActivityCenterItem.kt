package com.model.activity.ui

import com.model.activity.data.ActivityParticipation
import com.model.activity.data.CenterActivity

/**
 * 활동 센터 목록의 한 행: 날짜 머리글([Heading]) 또는 활동 항목([Event]).
 */
sealed class ActivityCenterItem {
    data class Heading(
        val key: String,
        val date: String
    ) : ActivityCenterItem()

    /**
     * now fixes the instant the row's phase is judged against.
     */
    data class Event(
        val activity: CenterActivity,
        val participation: ActivityParticipation?,
        val now: Long
    ) : ActivityCenterItem()
}
