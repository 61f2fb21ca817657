package com.model.activity.data

import androidx.annotation.StringRes
import com.cheers.samer.R

/**
 * Where an activity stands at a given instant. The order is the one the status sort ranks by:
 * the three before-start phases, then LIVE, ENDED and CANCELLED.
 */
enum class ActivityPhase(@StringRes val labelRes: Int) {
    OPEN(R.string.activity_center_phase_open),
    FULL(R.string.activity_center_phase_full),
    REGISTRATION_CLOSED(R.string.activity_center_phase_closed),
    LIVE(R.string.activity_center_phase_live),
    ENDED(R.string.activity_center_phase_ended),
    CANCELLED(R.string.activity_center_phase_cancelled),
}

/**
 * The phase at [now]. Cancellation beats time, a started activity is LIVE or ENDED even when full,
 * and FULL is told before the registration deadline.
 */
fun CenterActivity.phaseAt(now: Long): ActivityPhase = when {
    cancelled -> ActivityPhase.CANCELLED
    now >= endsAt -> ActivityPhase.ENDED
    now >= startsAt -> ActivityPhase.LIVE
    participants >= capacity -> ActivityPhase.FULL
    now >= registrationClosesAt -> ActivityPhase.REGISTRATION_CLOSED
    else -> ActivityPhase.OPEN
}
