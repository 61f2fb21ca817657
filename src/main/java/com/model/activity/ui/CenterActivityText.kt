package com.model.activity.ui

import android.content.Context
import android.text.format.DateUtils
import com.cheers.samer.R
import com.model.activity.data.ActivityParticipation
import com.model.activity.data.CenterActivity
import java.util.Date
import java.util.TimeZone

/** Start to end as one local date and time range, e.g. "Fri, Mar 7, 8:00 – 9:00 PM". */
fun CenterActivity.date(context: Context): String = DateUtils.formatDateRange(
    context, startsAt, endsAt,
    DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_ALL
)

/** The time zone the times above are in, as of the start. */
fun CenterActivity.zone(context: Context): String = TimeZone.getDefault().let { zone ->
    context.getString(R.string.activity_center_zone, zone.getDisplayName(zone.inDaylightTime(Date(startsAt)), TimeZone.SHORT))
}

/** Places taken out of the capacity, the viewer's own registration counting as one. */
fun CenterActivity.participantsText(context: Context, participation: ActivityParticipation?): String =
    context.getString(
        R.string.activity_center_participants,
        participants + if (participation?.isRegistered == true) 1 else 0,
        capacity
    )
