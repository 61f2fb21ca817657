// Stands in for an internal of the Google Play Billing library (a billing service, not rebuilt): the
// builder of a log context (zziq).
package com.google.android.gms.internal.play_billing

class zzio(from: zziq) {
    private var count = from.count
    private var time = from.time

    fun zzc(count: Int): zzio {
        this.count = count
        return this
    }

    fun zzo(time: Long): zzio {
        this.time = time
        return this
    }

    fun zzg(): zziq = zziq(count, time)
}
