/*
 * Room message attachment with type code 45 that reports a game cost change; the cost and its gear
 * arrive as nullable strings, not numbers.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BalootGameCostChangeAttachment :
    RoomAttachment<BalootGameCostChangeAttachment.Data>(), Serializable {
    override fun getType(): Int = 45

    data class Data(
        @SerializedName(value = "gameCost") val gameCost: String?,
        @SerializedName(value = "gameCostGear") val gameCostGear: String?
    )
}
