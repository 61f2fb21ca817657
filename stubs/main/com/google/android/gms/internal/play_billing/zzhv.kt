// Stands in for an internal of the Google Play Billing library (a billing service, not rebuilt): a
// billing event, with its details (a flag).
package com.google.android.gms.internal.play_billing

data class zzhv(val details: Details = Details()) : zzdr() {
    data class Details(val flag: Boolean = false) : zzdr() {
        /** A builder holding a copy of these details. */
        fun zzo(): zziy = zziy(this)
    }

    /** A builder holding a copy of this event. */
    fun zzo(): zzht = zzht(this)

    fun zzd(): Details = details
}
