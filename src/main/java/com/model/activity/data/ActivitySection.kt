package com.model.activity.data

/** The activity centre's lists: all activities, and the user's joined, saved and reminded ones. */
enum class ActivitySection {
    DISCOVER,
    JOINED,
    SAVED,
    REMINDERS,
}
