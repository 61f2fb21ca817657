// Stands in for an internal of the Google Play Billing library (a billing service, not rebuilt): a
// change of the billing service's state, logged as it is.
package com.google.android.gms.internal.play_billing

class zzhz : zzdr()
