package analytics

import android.util.Log

/**
 * Stand-in for the app's analytics service: each tracked event is written to the log under the
 * tag "Analytics" instead of being sent anywhere.
 */
object Analytics {
    fun trackCloseSendLuckyBag() {
        Log.d("Analytics", "close_send_lucky_bag")
    }
}
