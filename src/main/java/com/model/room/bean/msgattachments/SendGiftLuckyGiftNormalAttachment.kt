/*
 * Defines the attachment for a lucky reward on an ordinary gift. It always reports type code 23
 * and carries its own Data payload, separate from SendGiftLuckyGiftAttachment.Data. Its fields
 * mirror that class, but times is an Int rather than a String, and there are no banner or icon
 * URLs. The JSON for one payload therefore cannot be assumed to fit the other.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment as BaseAttachment
import app.room.data.LuckyScreensData as LuckyScreen
import com.google.gson.annotations.SerializedName
import com.model.room.bean.Selectable
import java.io.Serializable
import gift.GiftBaseData

//普通礼物幸运奖励
class SendGiftLuckyGiftNormalAttachment:BaseAttachment<SendGiftLuckyGiftNormalAttachment.Data>(),Serializable {
    override fun getType(): Int {
        return 23
    }

    //幸运礼物
    data class Data(
        @SerializedName("avatar") private val avatar: String?,
        @SerializedName("giftId") private val giftId: Int?,
        @SerializedName("nickname") private val nickname: String?,
        @SerializedName("rewardNum") private val rewardNum: String?,
        @SerializedName("rewardType") private val rewardType: String?,
        @SerializedName("times") private val times: Int?,//倍数
        @SerializedName("roomId") private val roomId: String?,
        @SerializedName("userId") private val userId: String?,
        @SerializedName("animeLevel") private val animeLevel: String?,
        @SerializedName("giftSource") private val giftSource: String?,
        @SerializedName("allTimesEn") private val allTimesEn: String?,    //英文总共倍数
        @SerializedName("allTimesAr") private val allTimesAr: String?,    //阿語总共倍数
        @SerializedName("luckyScreensList") private val luckyScreensList: List<LuckyScreen>?,
    ) : GiftBaseData(null), Selectable {


        fun getRewardNum():String?{
            return rewardNum
        }

        fun getNickname():String?{
            return nickname
        }

        /**
         * Gives true only for an exact LUCKYBAG match and false for a null source, the same as the
         * other lucky-gift payload.
         */
        override fun isLuckyBag(): Boolean {
            return "LUCKYBAG" == giftSource
        }


        override fun getGiftId(): Int? {
            return giftId
        }


    }


}
