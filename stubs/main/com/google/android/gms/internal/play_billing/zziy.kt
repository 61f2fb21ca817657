// Stands in for an internal of the Google Play Billing library (a billing service, not rebuilt): the
// builder of a billing event's details (zzhv.Details).
package com.google.android.gms.internal.play_billing

class zziy(from: zzhv.Details) {
    private var flag = from.flag

    fun zza(flag: Boolean): zziy {
        this.flag = flag
        return this
    }

    fun zzg(): zzhv.Details = zzhv.Details(flag)
}
