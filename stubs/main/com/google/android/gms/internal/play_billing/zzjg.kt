// Stands in for an internal of the Google Play Billing library (a billing service, not rebuilt): the
// log record sent to the transport: a context and one event, state change or product event.
package com.google.android.gms.internal.play_billing

data class zzjg(
    val context: zziq? = null,
    val event: zzhv? = null,
    val change: zzhz? = null,
    val product: zzjm? = null
) : zzdr() {
    class Builder {
        private var record = zzjg()

        fun zzn(context: zziq?): Builder {
            record = record.copy(context = context)
            return this
        }

        fun zza(event: zzhv?): Builder {
            record = record.copy(event = event)
            return this
        }

        fun zzb(change: zzhz?): Builder {
            record = record.copy(change = change)
            return this
        }

        fun zzo(product: zzjm?): Builder {
            record = record.copy(product = product)
            return this
        }

        fun zzg(): zzjg = record
    }

    companion object {
        @JvmStatic
        fun zza(): Builder = Builder()
    }
}
