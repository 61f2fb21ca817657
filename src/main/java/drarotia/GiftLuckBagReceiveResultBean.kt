package drarotia

import com.google.gson.annotations.SerializedName

/**
 * A lucky bag's outcome: its sender, state (status EXPIRED, isReceive YES/NO), kind (GOLD or
 * GIFT), what the viewer got (number) or got back (remainder), and who won what.
 */
data class GiftLuckBagReceiveResultBean(
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("isReceive") val isReceive: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("remainder") val remainder: String? = null,
    @SerializedName("winners") val winners: List<GiftLuckBagReceiveResultItemBean>? = null
)
