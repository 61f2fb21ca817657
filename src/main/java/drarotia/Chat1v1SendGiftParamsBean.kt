/*
 * Gson-mapped mutable parameters: a gift id, a list of receiver ids, a count and optional source
 * fields.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Only relId has a default, so callers must pass the other five.
 */
data class Chat1v1SendGiftParamsBean(
    @SerializedName("giftId") var giftId: String,
    @SerializedName("recvUserIdList") var recvUserIdList: List<String>,
    @SerializedName("sendNum") var sendNum : Int,
    @SerializedName("giftSource") var giftSource: String?,
    @SerializedName("sendSource") var sendSource: String?,
    @SerializedName("relId") var relId: String? = null,

    )
