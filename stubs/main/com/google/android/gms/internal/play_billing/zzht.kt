// Stands in for an internal of the Google Play Billing library (a billing service, not rebuilt): the
// builder of a billing event (zzhv).
package com.google.android.gms.internal.play_billing

class zzht(from: zzhv) {
    private var details = from.details

    fun zzn(details: zziy): zzht {
        this.details = details.zzg()
        return this
    }

    fun zzg(): zzhv = zzhv(details)
}
