/*
 * Push type 46 for the gift lucky bag broadcast, whose WinInfo payload doubles as GiftBaseData.
 */
package app.room.data

import com.google.gson.annotations.SerializedName
import gift.GiftBaseData

/**
 * 广播消息(类型46)：领取到礼物福袋
 */
class LuckyBagAttachment : BaseMessage<LuckyBagAttachment.WinInfo>() {

    data class WinInfo(
        @SerializedName("ownerName") val ownerName: String?,
        @SerializedName("winnerName") val winnerName: String?,
        @SerializedName("prizeText") val prizeText: String?,
        @SerializedName("giftId") private val giftId: Int?,
    ) : GiftBaseData(null) {
        /**
         * Serves the privately held parsed giftId through GiftBaseData's accessor.
         */
        override fun getGiftId(): Int? = giftId
    }

    override val type: Int
        get() = 46
}
