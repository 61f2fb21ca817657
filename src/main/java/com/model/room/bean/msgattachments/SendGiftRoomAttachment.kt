/*
 * Room gift-sending attachment whose type code depends on the payload: more than one receiver
 * gives 18, and zero or one gives 15.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment as BaseAttachment
import com.model.room.bean.RoomSendGiftInfo
import java.io.Serializable

//房间送礼
class SendGiftRoomAttachment : BaseAttachment<RoomSendGiftInfo>(),Serializable {

    override fun getType(): Int {
        // A null data or a null recvUserInfo counts as zero receivers, so the method returns 15
        // instead of throwing.
        val length:Int=if (data!=null&&data?.recvUserInfo!=null){
            data!!.recvUserInfo!!.size
        }else{
            0
        }
        return  if (length>1){
            18
        }else{
            15
        }
    }
}
