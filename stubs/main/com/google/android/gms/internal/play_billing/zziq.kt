// Stands in for an internal of the Google Play Billing library (a billing service, not rebuilt): the
// context sent with each log record, with a running count and an optional time.
package com.google.android.gms.internal.play_billing

data class zziq(val count: Int = 0, val time: Long = 0L) : zzdr() {
    /** A builder holding a copy of this context. */
    fun zzo(): zzio = zzio(this)
}
