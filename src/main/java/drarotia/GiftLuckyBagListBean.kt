/*
 * Models one lucky bag entry parsed by Gson, and derives a countdown in seconds from its end time.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Example: an endTimestamp 5,500 ms ahead of now gives remainingTime 5, because integer division
 * truncates.
 */
data class GiftLuckyBagListBean(
    @SerializedName("endTimestamp")
    var endTimestamp: Long?,
    @SerializedName("txId")
    var txId: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("type")
    var type: String?,
) {
    // Whole seconds left until endTimestamp (milliseconds), never below 0.
    val remainingTime: Long get() = ((endTimestamp ?: 0L) - System.currentTimeMillis()).coerceAtLeast(0L) / 1000
}
