package bralador

import com.google.gson.annotations.SerializedName

/**
用户上麦失败bean
 */
data class UpMicFailBean(
    @SerializedName("userId")
    private val userId:String?
)
