/*
 * Defines a lucky-gift message attachment. The class always reports type code 17 and carries a
 * Data payload read from the JSON keys named by Gson's @SerializedName. Every Data field is
 * private and nullable, so a key missing from the JSON leaves its field null, and the getters pass
 * that null on. Data passes null to the GiftBaseData constructor and implements Selectable. It
 * overrides getGiftId and isLuckyBag so that gift handling can read the id and the lucky-bag flag
 * from this payload.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment as BaseAttachment
import app.room.data.LuckyScreensData as LuckyScreen
import com.google.gson.annotations.SerializedName
import com.model.room.bean.Selectable
import java.io.Serializable
import gift.GiftBaseData

class SendGiftLuckyGiftAttachment:BaseAttachment<SendGiftLuckyGiftAttachment.Data>(),Serializable {
    /**
     * Returns a constant whatever the payload holds. SendGiftLuckyGiftNormalAttachment returns 23
     * for its own payload.
     */
    override fun getType(): Int {
        return 17
    }

    //幸运礼物
    data class Data(
        @SerializedName("avatar") private val avatar: String?,
        @SerializedName("giftId") private val giftId: Int?,
        @SerializedName("nickname") private val nickname: String?,
        @SerializedName("rewardNum") private val rewardNum: String?,
        @SerializedName("rewardType") private val rewardType: String?,
        @SerializedName("times") private val times: String?,//倍数
        @SerializedName("roomId") private val roomId: String?,
        @SerializedName("userId") private val userId: String?,
        @SerializedName("arBannerScreenUrl") private val arBannerScreenUrl: String?,
        @SerializedName("otherLangBannerScreenUrl") private val otherLangBannerScreenUrl: String?,
        @SerializedName("giftSource") private val giftSource: String?,
        @SerializedName("giftIconUrl") private val giftIconUrl: String?,
        @SerializedName("animeLevel") private val animeLevel: String?,
        @SerializedName("allTimesEn") private val allTimesEn: String?,    //英文总共倍数
        @SerializedName("allTimesAr") private val allTimesAr: String?,    //阿語总共倍数
        @SerializedName("luckyScreensList") private val luckyScreensList: List<LuckyScreen>?,

    ) : GiftBaseData(null), Selectable {



        fun getGiftIconUrl():String?{
            return giftIconUrl
        }


        fun getAvatar(): String? {
            return avatar
        }

        /**
         * Only an exact, case-sensitive match of giftSource with LUCKYBAG gives true. A null
         * giftSource gives false rather than throwing, because the literal is on the left of ==.
         */
        override fun isLuckyBag(): Boolean {
            return "LUCKYBAG" == giftSource
        }

        /**
         * May be null when the JSON has no luckyScreensList key, so callers must check before
         * iterating.
         */
        fun getLuckyScreensList():List<LuckyScreen>?{
            return luckyScreensList
        }


        /**
         * Replaces the base id with the parsed giftId, which is null when the key is absent.
         */
        override fun getGiftId(): Int? {
            return giftId
        }


        fun getNickname():String?{
            return nickname
        }

        fun getRoomId(): String? {
            return roomId
        }

    }


}
