// Stands in for an internal of the Google Play Billing library (a billing service, not rebuilt): the
// base of its log messages. PictureCallbackAdapter's transport turns a record into bytes with zzQ.
package com.google.android.gms.internal.play_billing

abstract class zzdr {
    /** The message as bytes: its text in UTF-8. */
    fun zzQ(): ByteArray = toString().toByteArray(Charsets.UTF_8)
}
