/*
 * Holds the reward details of a backpack gift, each read by Gson under its serialized key.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Every value, numeric ones included, is a nullable string that defaults to null.
 */
data class GiftBackpackInfoBean(
    @SerializedName("giftValue")
    val giftValue: String? = null,
    @SerializedName("rewardNum")
    val rewardNum: String? = null,
    @SerializedName("rewardType")
    val rewardType: String? = null,
    @SerializedName("addWealthValue")
    val addWealthValue: String? = null,
    @SerializedName("gold")
    val gold: String? = null
)
