/*
 * Attachment whose payload is a plain String and whose type code is always 10.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment as BaseAttachment
import java.io.Serializable

// 系统公告
class SystemAnnouncementAttachment : BaseAttachment<String>(),Serializable {

    override fun getType(): Int {
        return 10
    }

}
