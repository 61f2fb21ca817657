package drarotia

import com.google.gson.annotations.SerializedName

/**
 * One winner of a lucky bag and what they got.
 */
data class GiftLuckBagReceiveResultItemBean(
    @SerializedName("id") val id: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("type") val type: String? = null
)
