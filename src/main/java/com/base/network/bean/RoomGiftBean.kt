/*
 * Models a gift list read from JSON by Gson. The top-level array becomes RoomGiftBean, a list of
 * per-category items. Each item carries its rates, banner value, header name and count, plus a
 * list of GiftDisplayVO entries. SerializedName ties each property to its JSON key, and every
 * constructor parameter has a default. GiftDisplayVO turns its raw strings into display flags
 * through getters that are recomputed on every read, so reassigning a var such as giftType changes
 * them at once.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Extending ArrayList with a concrete element type lets Gson read a top-level JSON array straight
 * into this class, because the generic supertype tells Gson the element type.
 */
class RoomGiftBean : ArrayList<RoomGiftBean.VoiceRoomGiftBeanItem>() {

    /**
     * Rates, banner value and count stay as strings, so callers must parse any numbers.
     * giftDisplayVOList is a var and may be null, so it can be replaced after parsing.
     */
    data class VoiceRoomGiftBeanItem(
        @SerializedName("giftDisplayVOList")
        var giftDisplayVOList: ArrayList<GiftDisplayVO>? = null,
        @SerializedName("giftType")
        val giftType: String? = null,
        @SerializedName("experienceRate")
        val experienceRate: String? = null,     // 经验兑换比例
        @SerializedName("diamondRate")
        val diamondRate: String? = null,        // 钻石兑换比列
        @SerializedName("bannerGoldValue")
        val bannerGoldValue: String? = null,
        // The lucky tab's header: who won and how much
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("count")
        val count: String? = null,
    ) {
        /**
         * This class implements Serializable, but the enclosing item does not. giftNum and
         * viewType are non-null Ints that default to 0, and every other property is nullable.
         */
        data class GiftDisplayVO(
            @SerializedName("giftIcon")
            val giftIcon: String? = null,
            @SerializedName("giftName")
            val giftName: String? = null,
            @SerializedName("giftValue")
            val giftValue: String? = null,
            @SerializedName("id")
            val id: Int? = null,
            @SerializedName("hitType")
            val hitType: Boolean? = null,
            @SerializedName("giftNum")
            val giftNum: Int = 0,
            @SerializedName("giftLabelIcon")
            val giftLabelIcon: String? = null,  // 礼物列表-礼物标签
            @SerializedName("weekStartType")
            val weekStartType: String? = null,
            @SerializedName("weekStartUsername")
            val weekStartUsername: String? = null,
            @SerializedName("weekStartUserAvatar")
            val weekStartUserAvatar: String? = null,
            @SerializedName("giftType")
            var giftType: String? = null,
            @SerializedName("customizedName")
            val customizedName: String? = null,
            @SerializedName("customizedAvatar")
            val customizedAvatar: String? = null,
            @SerializedName("viewType")
            var viewType: Int = 0,
            @SerializedName("isTimeGiftType")
            var isTimeGiftType: String? = null,
            @SerializedName("timeGiftRelId")
            var timeGiftRelId: String? = null,
            @SerializedName("expireTime")
            var expireTime: String? = null,
            @SerializedName("descImageUrl")
            val descImageUrl: String? = null,
            @SerializedName("redirectUrl")
            val redirectUrl: String? = null,
            @SerializedName("weekStartGiftTier")
            val weekStartGiftTier: Int? = null,
        ):Serializable{
            // weekStartType = YES 且weekStartUsername 不为空
            val isWeekStartWithUsername
                get() = weekStartType == "YES" && !weekStartUsername.isNullOrEmpty()
            
            // weekStartType = YES 且weekStartUsername 不为空
            val hasWeekStartUsername
                get() = weekStartType == "YES" && !weekStartUsername.isNullOrEmpty()
            
            // weekStartType = YES 且weekStartUsername 为空
            val isWeekStartWithoutUsername
                get() = weekStartType == "YES" && weekStartUsername.isNullOrEmpty()
                
            // Needs the exact uppercase "CUSTOMIZED" and a non-empty name. For example, giftType
            // "CUSTOMIZED" with customizedName "" gives false.
            val isCustomized
                get() = giftType == "CUSTOMIZED" && !customizedName.isNullOrEmpty()
            
            // Ignores weekStartUsername, unlike the username variants. The match is
            // case-sensitive, so "yes" or null gives false.
            val isWeekStart
                get() = weekStartType == "YES"

            // Where no week star's name shows, a customized gift shows its maker's name (as the gift banner does)
            val hasWeekStartText get() = isCustomized
            // Returns customizedName unconditionally, so it can be null or empty. It holds text
            // only when hasWeekStartText is true.
            val weekStartText get() = customizedName

            // The backpack cell's count, and its flag for a time-limited gift whose expiry shows.
            val giftNumber get() = giftNum
            // Returns the raw string, not a Boolean, so callers decide which values count as set.
            val badgeFlag get() = isTimeGiftType

            // The week star's first-period gift: the first tier.
            val isWeekFirstPeriod
                get() = weekStartGiftTier == 1
        }
    }

    /**
     * Nothing here maps giftType strings to these constants.
     */
    enum class VoiceRoomGiftTypeEnum {
        COMMON,     // 普通
        LUCK,       // 幸运
        BACKPACK,   // 背包
        CUSTOM      // 自定义
    }
}
