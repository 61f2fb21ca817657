// Stands in for an internal of the Google Play Billing library (a billing service, not rebuilt): the
// sender of its log records over the served data transport. PictureCallbackAdapter makes and uses it.
package support

import com.google.android.datatransport.Event
import com.google.android.datatransport.Transport
import com.google.android.gms.internal.play_billing.zzjg

class EventTransport {
    @JvmField
    var transport: Transport<zzjg>? = null

    /** Set when the transport could not be set up; records are then dropped. */
    @JvmField
    var failed = false

    fun log(record: zzjg) {
        if (failed) return
        transport?.send(Event.ofData(record))
    }
}
