/*
 * Gson-mapped response pairing an optional nested gift record with a gold amount carried as a
 * string.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class ChatSendGiftBean(
    @SerializedName("gift") var gift: GiftBean?,
    @SerializedName("gold") var gold: String?
) {
    /**
     * Every gift field is nullable, so a missing JSON key parses to null.
     */
    data class GiftBean(
        @SerializedName("animateResource") var animateResource: String?,
        @SerializedName("animateType") var animateType: Int?,
        @SerializedName("icon") var icon: String?,
        @SerializedName("id") var id: Int?,
        @SerializedName("name") var name: String?,
        @SerializedName("value") var value: Int?
    )
}
