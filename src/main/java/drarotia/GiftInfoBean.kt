package drarotia

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, since Gson leaves keys absent from the JSON null.
 */
data class GiftInfoBean(
    @SerializedName("id")
    val id: String?,  //礼物ID
    @SerializedName("giftName")
    val giftName: String?,  //礼物名称
    @SerializedName("animateResource")
    val animateResource: String?,  //礼物动效资源
    @SerializedName("giftIcon")
    val giftIcon: String?,  //礼物图标地址
    @SerializedName("animateType")
    val animateType: Int?  //礼物动效类型
) {
    // The room's gift effects and banners read these under their own names.
    val svgaUrl: String? get() = animateResource
    val animType: Int? get() = animateType
    val iconUrl: String? get() = giftIcon
}
