/*
 * Gson model of a gift wall: gift items, supporters and the total gift count as a string, each of
 * which may be null.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class UserGiftListBean(
    @SerializedName("giftHonorWallGiftVOList")
    val giftHonorWallGiftVOList: List<GiftHonorWallItemBean>?,
    @SerializedName("giftHonorWallSupporterVOList")
    val giftHonorWallSupporterVOList: List<GiftHonorWallSupporterBean>?,
    @SerializedName("totalGiftNum")
    val totalGiftNum: String?
)
