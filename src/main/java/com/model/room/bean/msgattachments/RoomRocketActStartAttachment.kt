/*
 * Declares room attachment type 27, whose payload is drarotia.RoomActivityBean, imported under the
 * alias RocketActStartInfo.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment
import java.io.Serializable
import drarotia.RoomActivityBean as RocketActStartInfo

class RoomRocketActStartAttachment :
    RoomAttachment<RocketActStartInfo>(), Serializable {
    override fun getType(): Int = 27

}
