/*
 * Declares the room message attachment with type code 25, whose payload is a Gson-mapped
 * level-upgrade message: gear pictures with their resource types, one owner row, a list of
 * rewarded-user rows, the room id and a cover for after completion. Both nested beans implement
 * Serializable, like the attachment. Each bean also exposes getters under other names that read
 * the same fields, so one stored value can be used under several names.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RoomRocketActLevelUpgradeAttachment :
    RoomAttachment<RoomRocketActLevelUpgradeAttachment.VoiceRoomActLevelUpGradeMsg>(), Serializable {
    /**
     * The fixed code 25 sets this attachment apart from the other codes used in these files: 14,
     * 16, 18 and 26 to 29.
     */
    override fun getType(): Int {
        return 25
    }

    data class VoiceRoomActLevelUpGradeMsg(
        @SerializedName("activityGearCompletedPic")
        val activityGearCompletedPic: String?,
        @SerializedName("activityGearCompletedPicResourceType")
        val activityGearCompletedPicResourceType: String?,
        @SerializedName("activityGearCompletedPicBg")
        val activityGearCompletedPicBg: String?,
        @SerializedName("activityGearCompletedPicBgResourceType")
        val activityGearCompletedPicBgResourceType: String?,
        @SerializedName("activityGearDriftPic")
        val activityGearDriftPic: String?,
        @SerializedName("activityGearDriftPicResourceType")
        val activityGearDriftPicResourceType: String?,
        @SerializedName("owner")
        val owner: VoiceRoomActLevelUpGradeBean?,
        @SerializedName("rewardUserVOList")
        val rewardUserVOList: MutableList<VoiceRoomActLevelUpGradeBean?>,
        @SerializedName("roomId")
        var roomId: String?,
        @SerializedName("activityCoverCompletedAfter")
        var activityCoverCompletedAfter: String?,
        @SerializedName("activityCoverResourceTypeCompletedAfter")
        var activityCoverResourceTypeCompletedAfter: String?,
    ) : Serializable {
        // The winner dialog's names: the room owner's row and the rewarded users.
        val bean get() = owner
        /**
         * This returns the same list object, not a copy, so any change made through rewards also
         * changes rewardUserVOList.
         */
        val rewards get() = rewardUserVOList
    }

    /**
     * One row of the message: a user's avatar, name, head frame and VIP level, plus the reward
     * they got. All fields are nullable, so each alias below may return null.
     */
    data class VoiceRoomActLevelUpGradeBean(
        @SerializedName("avatar")
        val avatar: String?,
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("rewardPic")
        val rewardPic: String?,
        @SerializedName("head")
        var head: String?,
        @SerializedName("headCustomized")
        var headCustomized: Boolean?,
        @SerializedName("headResourceType")
        var headResourceType: String?,
        @SerializedName("vipLevel")
        var vipLevel: String?,
        @SerializedName("rewardNum")
        val rewardNum: Int?,
        @SerializedName("rewardType")
        val rewardtype: String?,
    ) : Serializable {
        // The winner row's names: the reward's picture, type and amount, and the winner's name
        // coloured by VIP level.
        val iconUrl get() = rewardPic
        /**
         * Each pair reads one field: iconUrl and imageUrl read rewardPic, rewardType and rank read
         * rewardtype, goldNum and goldCount read rewardNum, nameColor and colors read vipLevel.
         */
        val rewardType get() = rewardtype
        val goldNum get() = rewardNum
        val rewardName get() = nickname
        val nameColor get() = vipLevel
        val imageUrl get() = rewardPic
        /**
         * rank returns the reward type string, not a position number, so a row with rewardType
         * "gold" gives rank "gold".
         */
        val rank get() = rewardtype
        val goldCount get() = rewardNum
        val colors get() = vipLevel
    }
}
