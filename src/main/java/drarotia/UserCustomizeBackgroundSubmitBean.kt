package drarotia

import com.google.gson.annotations.SerializedName

// 提交更换自定义背景的接口中body数据
data class UserCustomizeBackgroundSubmitBean(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
    @SerializedName("resourceType") val resourceType: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("expireTime") val expireTime: String? = null,
    @SerializedName("expireDays") val expireDays: String? = null,
    @SerializedName("inUse") val inUse: String? = null,
    @SerializedName("customized") val customized: Boolean? = null
)
