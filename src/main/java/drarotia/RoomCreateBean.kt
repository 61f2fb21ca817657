package drarotia

import com.google.gson.annotations.SerializedName

/**
 * 创建房间返回数据.
 */
data class RoomCreateBean(
    @SerializedName("roomId")
    val roomId: String?,
    @SerializedName("isToast")
    val isToast: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("token")
    val token: String? = null
)
