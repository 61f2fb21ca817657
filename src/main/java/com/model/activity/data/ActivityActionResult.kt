package com.model.activity.data

/** Outcome of a register, cancel, remind or save request. */
enum class ActivityActionResult {
    OK,
    FULL,
    RULES_REQUIRED,
    NOT_REGISTERED,
    UNAVAILABLE,
    STORAGE_ERROR,
    SESSION_CHANGED,
}
