package drarotia

import com.google.gson.annotations.SerializedName

//送礼物-连击-获取用户连击效果图
data class GiftHitEffectInfoBean(
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("hitNum") val hitNum: String?,
    @SerializedName("hitNumEffectUrl") val hitNumEffectUrl: String?,
    @SerializedName("userId") val userId: String?
)
