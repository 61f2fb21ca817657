// Stands in for an internal of the Google Play Billing library (a billing service, not rebuilt): a
// product event, logged as it is.
package com.google.android.gms.internal.play_billing

class zzjm : zzdr()
