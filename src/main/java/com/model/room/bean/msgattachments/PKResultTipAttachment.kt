/*
 * Describes a room message attachment of type 32 carrying a PK result state, with checks for red,
 * blue or draw.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment as RoomMsgAttachment
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PKResultTipAttachment : RoomMsgAttachment<PKResultTipAttachment.PKResultBean>() {
    override fun getType(): Int {
        return 32
    }

    /**
     * Each check compares the raw state string exactly, so a null, unknown or differently cased
     * state makes all three checks return false.
     */
    class PKResultBean(
        @SerializedName("pkResState")
        private var pkResState: String?
    ) : Serializable {
        fun isRed(): Boolean {
            return pkResState == "RED"
        }

        fun isBlue(): Boolean {
            return pkResState == "BLUE"
        }

        fun isDraw(): Boolean {
            return pkResState == "DRAW"
        }
    }
}
