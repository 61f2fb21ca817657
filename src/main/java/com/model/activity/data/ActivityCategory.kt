package com.model.activity.data

/** ALL is the discover filter that matches every category. */
enum class ActivityCategory {
    ALL,
    MUSIC,
    CHAT,
    CULTURE,
}
