/*
 * Gson fills the gift page's lucky-bag section as two optional blocks: bags built from gifts, and
 * a gold bag with its gold amounts. Every field is nullable, so a missing or JSON-null key simply
 * stays null.
 */
package drarotia

import com.google.gson.annotations.SerializedName

// 礼物页面的幸运礼物相关数据在这里
data class GiftSendLuckyBagPageInfoBean(
    @SerializedName("giftLuckyBagInfoVO") val giftLuckyBagInfoVO: GiftLuckyBagInfoVO?,
    @SerializedName("goldLuckyBagInfo") val goldLuckyBagInfo: GoldLuckyBagInfo?
) {

    /**
     * The count lists arrive as strings, so callers must parse them before using them as numbers.
     */
    data class GiftLuckyBagInfoVO(
        @SerializedName("giftNumList") val giftNumList: List<String>?,
        @SerializedName("luckyBagGiftVOList") val luckyBagGiftVOList: List<LuckyBagGiftVO>?,
        @SerializedName("luckyBagNumList") val luckyBagNumList: List<String>?
    ) {

        data class LuckyBagGiftVO(
            @SerializedName("bagId") val bagId: String?,
            @SerializedName("giftIcon") val giftIcon: String?,
            @SerializedName("giftId") val giftId: String?,
            @SerializedName("giftValue") val giftValue: String?
        )

    }

    /**
     * A single bagId covers the whole gold bag, unlike the per-gift bagId.
     */
    data class GoldLuckyBagInfo(
        @SerializedName("bagId") val bagId: String?,
        @SerializedName("luckyBagGoldVOList") val luckyBagGoldVOList: List<String>?,
        @SerializedName("luckyBagNumList") val luckyBagNumList: List<String>?
    )

}
