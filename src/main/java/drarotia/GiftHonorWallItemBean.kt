/*
 * Gson reads one gift honor wall entry from JSON into three nullable strings.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class GiftHonorWallItemBean(
    @SerializedName("giftId") val giftId: String?, // 礼物id
    @SerializedName("giftNum") val giftNum: String?, // 礼物数量
    @SerializedName("icon") val icon: String?, // 礼物图标
)
