/*
 * Models a room activity read by Gson: a cover, a countdown and a list of gears, each with diamond
 * amounts, progress, pictures, rewards and rewarded users. Gear fields stay raw strings, and
 * computed getters give them the names the rocket dialog and prize list use. isCompleted parses
 * progress with BigDecimal and truncates, so "100.9" counts as completed while "99.9" and "150" do
 * not; a null progress reads as "0", and a non-numeric one throws NumberFormatException.
 */
package drarotia

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Gears come in activityGearDescList in the order the JSON lists them; countdown is kept as a
 * nullable Long, with no unit conversion here.
 */
data class RoomActivityDetailBean(
    @SerializedName("activityCover")
    var activityCover: String?,
    @SerializedName("activityGearDescList")
    var activityGearDescList: MutableList<ActivityGearDesc>?,
    @SerializedName("countdown")
    var countdown: Long?
) {
    /**
     * level and position both read count, so every gear reports 0 unless count is set after
     * parsing or sent under the key "count".
     */
    data class ActivityGearDesc(
        @SerializedName("activityGearCompletedDiamondNum")
        var activityGearCompletedDiamondNum: String?,
        @SerializedName("activityGearConfId")
        var activityGearConfId: String?,
        @SerializedName("activityGearDiamondNum")
        var activityGearDiamondNum: String?, //钻石额度
        @SerializedName("activityGearPic")
        var activityGearPic: String?,
        @SerializedName("activityGearPicResourceType")
        var activityGearPicResourceType: String?,
        @SerializedName("activityGearPicHd")
        var activityGearPicHd: String?,
        @SerializedName("activityGearPicResourceTypeHd")
        var activityGearPicResourceTypeHd: String?,
        @SerializedName("activityGearProgress")
        var activityGearProgress: String?,
        @SerializedName("activityGearRewardList")
        var activityGearRewardList: MutableList<ActivityGearReward>?,
        @SerializedName("activityGearRewardUserVOList")
        var activityGearRewardUserVOList: MutableList<GearRewardUser>?,
        @SerializedName("activityGearIcon")
        val activityGearIcon: String? = null //icon
    ) {
        /**
         * Declared in the body, so count and levelLabel stay out of equals, hashCode and copy; two
         * gears that differ only in these fields compare equal.
         */
        @JvmField
        var count = 0

        // The gear's display label, shown instead of the level number when the server sends one.
        @SerializedName("levelLabel")
        var levelLabel: String? = null

        // The rocket dialog's names: count is the gear's zero-based level and list position; a
        // gear that lists its top users is shown as a ranking instead of its prizes.
        val level get() = count
        val position get() = count
        /**
         * percent, currentAmount and targetAmount return the server strings unchanged, null
         * included, and parse nothing.
         */
        val percent get() = activityGearProgress
        val currentAmount get() = activityGearCompletedDiamondNum
        val targetAmount get() = activityGearDiamondNum
        /**
         * Null and empty user lists both give false, so such a gear shows its prizes.
         */
        val isRankingMode get() = !activityGearRewardUserVOList.isNullOrEmpty()

        typealias Reward = ActivityGearReward

        // Progress is a percentage; 100 means the gear is completed
        val isCompleted: Boolean
            get() = BigDecimal(activityGearProgress ?: "0").toInt() == 100

        /**
         * Lists constructor fields only, so count and levelLabel never appear in logs.
         */
        override fun toString(): String {
            return "ActivityGearDesc(activityGearCompletedDiamondNum=$activityGearCompletedDiamondNum, activityGearConfId=$activityGearConfId, activityGearDiamondNum=$activityGearDiamondNum, activityGearPic=$activityGearPic, activityGearPicResourceType=$activityGearPicResourceType, activityGearPicHd=$activityGearPicHd, activityGearPicResourceTypeHd=$activityGearPicResourceTypeHd, activityGearProgress=$activityGearProgress, activityGearRewardList=${activityGearRewardList}, activityGearRewardUserVOList=${activityGearRewardUserVOList}, activityGearIcon=${activityGearIcon})"
        }
    }

    // The rocket prize list's name for a reward.
    typealias PrizeItem = ActivityGearReward

    /**
     * One prize of a gear, identified by its config id.
     */
    data class ActivityGearReward(
        @SerializedName("activityGearRewardConfId")
        var activityGearRewardConfId: String?, //奖励id
        @SerializedName("activityGearRewardPic")
        var activityGearRewardPic: String? //奖励的图片
    ) {
        // The prize list's name for the picture.
        val imageUrl get() = activityGearRewardPic

        override fun toString(): String {
            return "ActivityGearReward(activityGearRewardConfId=$activityGearRewardConfId, activityGearRewardPic=$activityGearRewardPic)"
        }
    }

    /**
     * One user listed for a gear in ranking mode; avatarUrl returns avatar as is, null included.
     */
    data class GearRewardUser(
        @SerializedName("avatar")
        var avatar: String?
    ) {
        val avatarUrl get() = avatar

        override fun toString(): String {
            return "GearRewardUser(avatar=$avatar)"
        }
    }
}
