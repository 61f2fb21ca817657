/*
 * Declares room attachment type 26, whose payload holds a pushed progress update for the current
 * gear. The amounts and the progress arrive as strings, and the current index comes from the JSON
 * key currentGearIndex.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RoomRocketActProgressAttachment :
    RoomAttachment<RoomRocketActProgressAttachment.ActProgress>(), Serializable {
    override fun getType(): Int {
        return 26
    }

    /**
     * The getters pass the strings through unparsed, so a progress of "50" stays "50". Unlike the
     * other payloads in these files, ActProgress does not implement Serializable.
     */
    class ActProgress(
        @SerializedName("activityGearCompletedDiamondNum")
        var activityGearCompletedDiamondNum: String?,
        @SerializedName("activityGearDiamondNum")
        var activityGearDiamondNum: String?,
        @SerializedName("activityGearProgress")
        var activityGearProgress: String?,
        @SerializedName("currentGearIndex")
        var currentActIndex: Int?
    ) {
        // The rocket dialog reads a pushed progress under the same names as a gear's.
        val percent get() = activityGearProgress
        val currentAmount get() = activityGearCompletedDiamondNum
        val targetAmount get() = activityGearDiamondNum
    }
}
