// Stands in for an internal of the Google Play Billing library (a billing service, not rebuilt): its
// logging helper. PictureCallbackAdapter reports a failed log record through it.
package com.google.android.gms.internal.play_billing

import android.util.Log

object zzc {
    /** Logs msg with the throwable as a warning under tag. */
    @JvmStatic
    fun zzp(tag: String, msg: String, t: Throwable) {
        Log.w(tag, msg, t)
    }
}
