package drarotia

import com.google.gson.annotations.SerializedName

// 联系方式
data class ChatServiceContactBean(
    @SerializedName("phone") val phone: String,
    @SerializedName("sendMsg") val sendMsg: String
)
