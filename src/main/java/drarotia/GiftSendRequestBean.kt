/*
 * Carries the body of a gift-send request, with Gson writing each property under its serialized
 * key.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * sendSource and giftSource default to VOICE_ROOM and GOLD, and hitSessionId and relId stay var so
 * they can be set after construction.
 */
data class GiftSendRequestBean(
    @SerializedName("roomId")
    val roomId: String,
    @SerializedName("recvUserIdList")
    val recvUserIdList: Array<String>,
    @SerializedName("giftId")
    val giftId: String,
    @SerializedName("sendNum")
    val sendNum: Int,
    @SerializedName("sendSource")
    val sendSource: String = "VOICE_ROOM",
    @SerializedName("giftSource")
    val giftSource: String = "GOLD",
    @SerializedName("hitSessionId")
    var hitSessionId: String? = null,
    @SerializedName("relId")
    var relId: String? = null,
    @SerializedName("hitType")
    val hitType: Boolean? = null,
    @SerializedName("giftIcon")
    val giftIcon: String? = null
)
