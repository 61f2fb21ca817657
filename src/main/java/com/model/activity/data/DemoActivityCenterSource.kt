/*
 * Builds localized sample activities from string resources. The companion's createActivity unpacks
 * a flag bitmask into the cancelled and scheduling choices and forwards to the private builder,
 * which derives every time from one start instant. A lazily opened private SharedPreferences file
 * is exposed alongside.
 */
package com.model.activity.data

import android.content.Context
import com.cheers.samer.R
import java.util.Calendar

class DemoActivityCenterSource(
    context: Context
) {
    val isDemo: Boolean = true

    /**
     * The application context is kept rather than the passed context, so this source does not hold
     * on to an Activity.
     */
    private val app = context.applicationContext
    /**
     * Opened on first access only, under the fixed name from the companion.
     */
    val prefs by lazy { app.getSharedPreferences(DEMO_PREFERENCES_NAME, Context.MODE_PRIVATE) }

    private fun buildActivity(
        now: Long,
        calendar: Calendar,
        rules: List<String>,
        id: String,
        dayOffset: Int,
        titleRes: Int,
        descriptionRes: Int,
        category: ActivityCategory,
        capacity: Int,
        participants: Int,
        cancelled: Boolean = false,
        useCalendar: Boolean = true
    ): CenterActivity {
        // Scheduled case: the calendar is cloned so the caller's instance stays unchanged, then
        // moved dayOffset days, rolling over month or year, and pinned to 20:00:00.000.
        val start = if (useCalendar) {
            (calendar.clone() as Calendar).apply {
                add(Calendar.DAY_OF_YEAR, dayOffset)
                set(Calendar.HOUR_OF_DAY, 20)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        } else {
            // Already under way: started half an hour before now.
            now - HOUR_MILLIS / 2
        }
        // With start at 20:00, the activity ends at 21:00 and registration closes at 19:50; an
        // under-way activity closed registration 40 minutes before now.
        return CenterActivity(
            id = id,
            title = app.getString(titleRes),
            description = app.getString(descriptionRes),
            category = category,
            startsAt = start,
            endsAt = start + HOUR_MILLIS,
            registrationClosesAt = start - 10 * 60 * 1_000L,
            capacity = capacity,
            participants = participants,
            cancelled = cancelled,
            agenda = listOf(
                app.getString(R.string.activity_center_agenda_welcome),
                app.getString(R.string.activity_center_agenda_share),
                app.getString(R.string.activity_center_agenda_end)
            ),
            rules = rules,
            rulesVersion = "sample-v1"
        )
    }

    /**
     * Example: defaults 6144 sets both flags, giving an open activity at 20:00 on the offset day;
     * defaults 0 gives a cancelled one already under way.
     */
    companion object {
        /**
         * Builds one sample through [source]. [defaults] flags the arguments left at their
         * defaults: 2048 leaves the activity not cancelled, 4096 schedules it on the calendar; a
         * flag that is missing means the other value (cancelled, or already under way).
         */
        fun createActivity(
            now: Long, calendar: Calendar, source: DemoActivityCenterSource, rules: List<String>, id: String, dayOffset: Int,
            titleRes: Int, descriptionRes: Int, category: ActivityCategory, capacity: Int, participants: Int, defaults: Int
        ): CenterActivity = source.buildActivity(
            now, calendar, rules, id, dayOffset, titleRes, descriptionRes, category, capacity, participants,
            cancelled = (defaults and 2048) == 0,
            useCalendar = (defaults and 4096) != 0
        )

        private const val DEMO_PREFERENCES_NAME = "activity_center_catalog_v1"
        private const val HOUR_MILLIS = 60 * 60 * 1_000L
    }
}
